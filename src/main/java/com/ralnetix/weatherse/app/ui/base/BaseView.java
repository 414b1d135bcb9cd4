package com.ralnetix.weatherse.app.ui.base;

/**
 * Two callbacks a view offers: refresh its content, or reset it.
 */
public interface BaseView {

    void onRefresh();

    void onReset();
}
