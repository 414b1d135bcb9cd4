/*
 * Collects alerts from the alert load into a list. On completion it hides progress and hands the
 * presenter's stored summary and the list to the view.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.warning.Warning;

import java.util.ArrayList;
import java.util.List;

class WarningsSubscriber extends WarningPresenterImpl.LoadingSubscriber<Warning> {

    final WarningPresenterImpl presenter;

    private List<Warning> warnings;

    WarningsSubscriber(WarningPresenterImpl presenter) {
        presenter.super();
        // Warnings build up in this list across onNext calls until onCompleted passes it to the
        // view.
        warnings = new ArrayList<>();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Warning warning) {
        addWarning(warning);
    }

    public void addWarning(Warning warning) {
        warnings.add(warning);
    }

    @Override
    public void onCompleted() {
        presenter.view.showProgress(false);
        // summary was already set, because SummarySubscriber starts the alert load only in its
        // onCompleted.
        presenter.view.showWarnings(presenter.summary, warnings);
    }
}
