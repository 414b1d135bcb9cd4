/*
 * Supplies the Scheduler on which SubscriptionPresenter subscribes to, and so runs, observables.
 */
package com.ralnetix.weatherse.scheduler;

import rx.Scheduler;

public interface SubscribeSchedulerProvider {

    Scheduler getScheduler();

}
