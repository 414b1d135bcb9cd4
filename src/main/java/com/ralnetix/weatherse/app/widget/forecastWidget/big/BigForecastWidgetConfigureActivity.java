/*
 * Configuration screen for the big forecast widget; it reuses the shared forecast settings flow
 * and supplies BigForecastWidgetRenderer to redraw after saving.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.big;

import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.forecastWidget.ForecastWidgetConfigActivity;

public class BigForecastWidgetConfigureActivity extends ForecastWidgetConfigActivity {
    @Override
    protected BaseWidget createWidgetRenderer() {
        return new BigForecastWidgetRenderer(this);
    }
}
