/*
 * Subscriber whose callbacks all do nothing, so subclasses override only what they need. Unless
 * onError is overridden, errors are swallowed.
 */
package com.ralnetix.weatherse.presenter;

import rx.Subscriber;

public class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
