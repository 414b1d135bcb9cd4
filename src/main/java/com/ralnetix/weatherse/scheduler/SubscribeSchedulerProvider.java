package com.ralnetix.weatherse.scheduler;

import f.f_2;

/**
 * Supplies the scheduler SubscriptionPresenter uses for subscribing.
 */
public interface SubscribeSchedulerProvider {

    f_2 getScheduler();

}
