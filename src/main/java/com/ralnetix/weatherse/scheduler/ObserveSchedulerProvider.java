package com.ralnetix.weatherse.scheduler;

import f.f_2;

/**
 * Supplies the scheduler SubscriptionPresenter uses for observing results.
 */
public interface ObserveSchedulerProvider {

    f_2 getScheduler();

}
