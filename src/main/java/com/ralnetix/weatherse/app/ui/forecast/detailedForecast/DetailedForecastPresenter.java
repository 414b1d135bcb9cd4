/*
 * Fetches the forecast for the current location at the given time and turns each result into
 * screen content. The constructor takes the view, context and time, then has the app component
 * fill the repository. loadForecast subscribes to the repository's result. Each ForecastItem it
 * emits produces one header and then eight labelled detail rows, all sent to the view.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;
import com.ralnetix.weatherse.format.WindFormatter;

import java.util.Calendar;

import javax.inject.Inject;

public class DetailedForecastPresenter {

	/**
	 * Set by the injection in the constructor, and null until then.
	 */
	@Inject
	ForecastRepository repository;

	private DetailedForecastView view;
	private Calendar calendar;
	private Context context;
	private Resources resources;

	public DetailedForecastPresenter(DetailedForecastView view, Context context,
	                                 Calendar calendar) {
		this.view = view;
		this.context = context;
		resources = context.getResources();
		this.calendar = calendar;
		// Must run before loadForecast, which calls the repository.
		WeatherSEApp.getComponent().inject(this);
	}

	public void loadForecast() {
		// Reads the current location at call time; the fragment checks it is non-null before
		// calling.
		repository.subscribe(repository.fetchForecastAtTime(WeatherSEApp.getCurrentLocation(), calendar),
				new ResultSubscriber<ForecastItem>() {

			@Override
			public void onNext(ForecastItem forecast) {
				// Each emitted forecast adds another header call and eight more rows, so several
				// emissions stack rows in the list.
				handleRecord(forecast);
			}

			public void handleRecord(ForecastItem forecast) {
				showSummary(forecast);
				showDetails(forecast);
			}
		});
	}

	private void showSummary(ForecastItem forecast) {
		// Joins the day label string with the formatted hour, separated by one space.
		String time = resources.getString(DateTimeUtils.getDayLabelResource(forecast.getDate()))
				+ " " + DateTimeUtils.formatHour(forecast.getDate());

		// The local weather condition value is passed on as the header's icon resource id.
		view.setHeader(time, ValueFormatter.formatTemperature(forecast.getTemperature()),
				resources.getString(forecast.getWeatherCondition()),
				forecast.getLocalWeatherCondition());
	}


	private void showDetails(ForecastItem forecast) {
		addDetail(resources.getDrawable(R.drawable.image_temperature_feelslike),
				resources.getString(R.string.temperature_feel),
				ValueFormatter.formatTemperature(forecast.getWindChill()));
		addDetail(resources.getDrawable(R.drawable.image_precipitation),
				resources.getString(R.string.precipitation),
				ValueFormatter.formatPrecipitation(forecast.getPrecipitationAmountMean()));
		addDetail(resources.getDrawable(R.drawable.image_humidity),
				resources.getString(R.string.humidity),
				ValueFormatter.formatHumidity(forecast.getHumidity()));
		addDetail(resources.getDrawable(R.drawable.image_pressure),
				resources.getString(R.string.pressure),
				ValueFormatter.formatPressure(forecast.getPressure()));
		addDetail(resources.getDrawable(R.drawable.image_visibility),
				resources.getString(R.string.visibility),
				ValueFormatter.formatVisibility(forecast.getVisibility()));
		addDetail(resources.getDrawable(R.drawable.image_wind),
				resources.getString(R.string.wind),
				WindFormatter.formatWind(context, forecast.getWindSpeed(), forecast.getWindDirection()));

		// Gust speed reuses the wind icon with its own label.
		addDetail(resources.getDrawable(R.drawable.image_wind),
				resources.getString(R.string.gust),
				WindFormatter.formatWindSpeed(forecast.getGustSpeed()));
		addDetail(resources.getDrawable(R.drawable.image_thunderrisk),
				resources.getString(R.string.thunder_risk),
				ValueFormatter.formatPercent(forecast.getThunderStormProbability()));
	}

	private void addDetail(Drawable image, String type, String content) {
		// The imported domain ForecastItem hides this package's ForecastItem, so the row type is
		// named in full here.
		view.addItem(new com.ralnetix.weatherse.app.ui.forecast.detailedForecast.ForecastItem(image, type, content));
	}
}
