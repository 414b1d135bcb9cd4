/*
 * Supplies ExtraSmallForecastViews as the renderer that the inherited forecast widget
 * configuration flow asks for through createWidgetRenderer.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.xSmall;

import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.forecastWidget.ForecastWidgetConfigActivity;

public class ExtraSmallForecastConfigureActivity extends ForecastWidgetConfigActivity {

	@Override
	protected BaseWidget createWidgetRenderer() {
		return new ExtraSmallForecastViews(this);
	}
	
}
