package com.ralnetix.weatherse.app.ui.util;

import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

public class SettingsProvider implements SubscribeSchedulerProvider {
    @Override
    public f.f_2 getScheduler() {
        return f.h.a_2.a();
    }
}
