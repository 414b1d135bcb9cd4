package com.ralnetix.weatherse.data.widget;

import rx.Observable;

/**
 * Single interface to widget configuration data
 */
public interface WidgetRepository {

    /**
     * Returns the new row id, or -1 when nothing was inserted.
     */
    long saveWidget(WidgetConfig widget);

    Observable<WidgetConfig> loadWidgets();

    /**
     * Returns true if at least one row was removed.
     */
    boolean deleteWidget(int widgetId);

}
