package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.app.ui.base.BasePresenter;

/**
 * onRefresh and onReset come from BasePresenter. This interface adds only loading.
 */
public interface WarningPresenter extends BasePresenter {

    void loadWarnings();
}
