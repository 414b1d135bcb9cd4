/*
 * Stores the warning summary on WarningPresenterImpl. When the summary stream completes, it starts
 * the alert load, whose items go to the presenter's warningsSubscriber.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.warning.WarningSummary;

class SummarySubscriber extends WarningPresenterImpl.LoadingSubscriber<WarningSummary> {

    final WarningPresenterImpl presenter;

    SummarySubscriber(WarningPresenterImpl presenter) {
        // presenter.super() makes presenter the enclosing instance of the inner LoadingSubscriber,
        // so onStart and onError use that presenter's view.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(WarningSummary summary) {
        setSummary(summary);
    }

    public void setSummary(WarningSummary summary) {
        presenter.summary = summary;
    }

    // Once the summary is loaded, the single warnings are requested.
    @Override
    public void onCompleted() {
        // Progress stays shown here. WarningsSubscriber hides it once the alerts are done.
        presenter.alertLoader.subscribe(presenter.alertLoader.loadAlerts(), presenter.warningsSubscriber);
    }
}
