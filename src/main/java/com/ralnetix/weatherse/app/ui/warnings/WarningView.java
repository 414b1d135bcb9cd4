package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.warning.Warning;
import com.ralnetix.weatherse.warning.WarningSummary;

import java.util.List;

/**
 * The presenter calls the screen through these methods: a network check, a progress switch and
 * three ways to show a result.
 */
public interface WarningView {

    void showWarnings(WarningSummary summary, List<Warning> warnings);

    boolean hasNetwork();

    void showNetworkError();

    void showNoWarningsMessage();

    void showProgress(boolean show);
}
