/*
 * Callbacks through which the cards list reports card taps to its parent fragment.
 */
package com.ralnetix.weatherse.app.ui.forecast.cardsForecastList;

import java.util.Calendar;

public interface CardsListListener
{
	void showDetailedForecast(Calendar calendar);

	void showHourForecast(Calendar calendar);

	void onUpcomingCardClicked();

	void onSunCardClicked();
}
