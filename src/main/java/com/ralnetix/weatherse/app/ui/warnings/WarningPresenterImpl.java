/*
 * Loads warnings in two steps for a WarningView. loadWarnings subscribes summarySubscriber to the
 * message loader, and its completion starts the alert load that feeds warningsSubscriber. The
 * fields view, summary and alertLoader are package-private so both subscribers, in the same
 * package, can read and set them. onRefresh unsubscribes both loaders.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import android.util.Log;

import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.warning.Warning;
import com.ralnetix.weatherse.warning.WarningAlertLoader;
import com.ralnetix.weatherse.warning.WarningMessageLoader;
import com.ralnetix.weatherse.warning.WarningSummary;

import javax.inject.Inject;

public class WarningPresenterImpl implements WarningPresenter {

    @Inject
    WarningMessageLoader messageLoader;
    @Inject
    WarningAlertLoader alertLoader;

    WarningView view;
    WarningSummary summary;

    /**
     * Field initializers run before the constructor body, so both subscribers exist before
     * injection. They only read alertLoader later, in onCompleted.
     */
    private final ResultSubscriber<WarningSummary> summarySubscriber = new SummarySubscriber(this);
    final ResultSubscriber<Warning> warningsSubscriber = new WarningsSubscriber(this);

    public WarningPresenterImpl(WarningView view) {
        // Injection runs first, so messageLoader and alertLoader are set before any load.
        WeatherSEApp.getComponent().inject(this);
        this.view = view;
    }

    @Override
    public void loadWarnings() {
        // Without a network no load starts and no progress is shown. The view shows a network
        // error instead.
        if (view.hasNetwork()) {
            messageLoader.subscribe(messageLoader.loadMessage(), summarySubscriber);
        } else {
            view.showNetworkError();
        }
    }

    @Override
    public void onRefresh() {
        messageLoader.unsubscribe();
        alertLoader.unsubscribe();
    }

    @Override
    public void onReset() {
    }

    /**
     * Inner and non-static so onStart and onError reach the enclosing presenter's view. Subclasses
     * must be created with presenter.super().
     */
    class LoadingSubscriber<T> extends ResultSubscriber<T> {

        @Override
        public void onStart() {
            view.showProgress(true);
        }

        @Override
        public void onError(Throwable e) {
            // An error in either load hides progress and shows the no-warnings message.
            Log.e(getClass().getSimpleName(), e.toString());
            view.showProgress(false);
            view.showNoWarningsMessage();
        }
    }
}
