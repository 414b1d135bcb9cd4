package com.ralnetix.weatherse.app.ui.base;

/**
 * Two callbacks every screen presenter offers: refresh its content, or reset it.
 */
public interface BasePresenter {

    void onRefresh();

    void onReset();
}
