/*
 * Supplies the Android main-thread scheduler as the observe scheduler, so results arrive where
 * views can be updated.
 */
package com.ralnetix.weatherse.app.ui.util;

import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;

public class MainThreadSchedulerProvider implements ObserveSchedulerProvider {
    @Override
    public rx.Scheduler getScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
