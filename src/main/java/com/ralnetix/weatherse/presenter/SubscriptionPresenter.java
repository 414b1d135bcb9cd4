package com.ralnetix.weatherse.presenter;

import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import f.c_2;
import f.i.d_2;
import f.i_2;
import f.j;

/**
 * Tracks only the most recent subscription. Calling subscribe again replaces it without
 * unsubscribing the earlier one.
 */
public abstract class SubscriptionPresenter<T> {

    private j subscription;
    private SubscribeSchedulerProvider subscribeScheduler;
    private ObserveSchedulerProvider observeScheduler;

    protected SubscriptionPresenter(SubscribeSchedulerProvider subscribeScheduler, ObserveSchedulerProvider observeScheduler) {
        // Assigned here so unsubscribe() has an object to test before subscribe() runs.
        subscription = d_2.a();
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

        public void subscribe(c_2<T> observable, i_2<T> subscriber) {
        subscription = observable
                .b(subscribeScheduler.getScheduler())  // subscribe on the provided scheduler
                .a(observeScheduler.getScheduler())    // observe on the provided scheduler
                .b(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
