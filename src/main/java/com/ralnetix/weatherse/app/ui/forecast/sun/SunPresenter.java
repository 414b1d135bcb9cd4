package com.ralnetix.weatherse.app.ui.forecast.sun;

import com.ralnetix.weatherse.app.ui.base.BaseView;

/**
 * Presenter for the sun list. Reset and refresh come from BaseView.
 */
public interface SunPresenter extends BaseView {
    /**
     * Loads the sun times for the current location.
     */
    void loadSunTimes();
}
