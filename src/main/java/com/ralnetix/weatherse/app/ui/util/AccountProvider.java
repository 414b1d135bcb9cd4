package com.ralnetix.weatherse.app.ui.util;

import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;

public class AccountProvider implements ObserveSchedulerProvider {
    @Override
    public f.f_2 getScheduler() {
        return f.a.b.a_2.a();
    }
}
