/*
 * Configuration screen for the small forecast widget; it reuses the shared forecast settings flow
 * and supplies SmallForecastWidgetRenderer for the redraw after saving.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.small;

import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.forecastWidget.ForecastWidgetConfigActivity;

public class SmallForecastConfigureActivity extends ForecastWidgetConfigActivity {

    @Override
    protected BaseWidget createWidgetRenderer() {
        return new SmallForecastWidgetRenderer(this);
    }
}
