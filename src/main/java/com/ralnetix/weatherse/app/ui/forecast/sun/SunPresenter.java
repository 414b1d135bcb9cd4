package com.ralnetix.weatherse.app.ui.forecast.sun;

import com.ralnetix.weatherse.app.ui.base.BasePresenter;

/**
 * Presenter for the sun list. Reset and refresh come from BasePresenter.
 */
public interface SunPresenter extends BasePresenter {
    /**
     * Loads the sun times for the current location.
     */
    void loadSunTimes();
}
