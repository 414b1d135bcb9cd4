/*
 * Callbacks the presenter uses to pass a header and detail rows to the screen.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

public interface DetailedForecastView {

	void setHeader(String time, String temperature, String type, int icon);

	void addItem(ForecastItem item);
}
