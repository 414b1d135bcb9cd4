package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.app.ui.base.BaseView;

/**
 * onRefresh and onReset come from BaseView. This interface adds only loading.
 */
public interface WarningPresenter extends BaseView {

    void loadWarnings();
}
