/*
 * Supplies the Scheduler on which SubscriptionPresenter delivers results to subscribers.
 */
package com.ralnetix.weatherse.scheduler;

import rx.Scheduler;

public interface ObserveSchedulerProvider {

    Scheduler getScheduler();

}
