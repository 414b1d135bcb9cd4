/*
 * Supplies RxJava's io scheduler as the subscribe scheduler, for blocking work off the main
 * thread.
 */
package com.ralnetix.weatherse.app.ui.util;

import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

public class IoSchedulerProvider implements SubscribeSchedulerProvider {
    @Override
    public rx.Scheduler getScheduler() {
        return rx.schedulers.Schedulers.io();
    }
}
