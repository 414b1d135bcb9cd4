package com.ralnetix.weatherse.app.ui.base;

/**
 * Two callbacks a presenter offers: refresh its content, or reset it.
 */
public interface BasePresenter {

    void onRefresh();

    void onReset();
}
