/*
 * Runs one observable at a time: subscribe moves the subscription work onto the scheduler from the
 * subscribe provider and delivery onto the one from the observe provider, and it keeps the
 * resulting Subscription so that unsubscribe can cancel it. A second subscribe call overwrites the
 * stored reference, so unsubscribe then reaches only the latest one.
 */
package com.ralnetix.weatherse.presenter;

import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.subscriptions.Subscriptions;
import rx.Subscriber;
import rx.Subscription;

public abstract class SubscriptionPresenter<T> {

    private Subscription subscription;
    private SubscribeSchedulerProvider subscribeScheduler;
    private ObserveSchedulerProvider observeScheduler;

    protected SubscriptionPresenter(SubscribeSchedulerProvider subscribeScheduler, ObserveSchedulerProvider observeScheduler) {
        // Starting with an empty subscription makes unsubscribe before any subscribe a harmless
        // no-op instead of a NullPointerException.
        subscription = Subscriptions.empty();
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

        public void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        subscription = observable
                .subscribeOn(subscribeScheduler.getScheduler())  // subscribe on the provided scheduler
                .observeOn(observeScheduler.getScheduler())    // observe on the provided scheduler
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        // Checking first makes repeated unsubscribe calls skip work already done.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
