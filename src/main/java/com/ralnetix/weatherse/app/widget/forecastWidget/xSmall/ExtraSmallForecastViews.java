/*
 * Renders the extra small forecast widget into a RemoteViews built in showWeather. showWeather
 * picks one of two forecast streams, subscribes forecastObserver and sets colors.
 * handleForecastEntry numbers each emitted ForecastItem and writes chosen ones into the
 * current-weather area or one of two slots. Completion pushes the filled views through updateView,
 * while an error replaces them. The views and location fields are shared with the callbacks, so
 * they are set before the subscription starts.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.xSmall;

import android.content.Context;
import android.widget.RemoteViews;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;
import com.ralnetix.weatherse.format.WindFormatter;
import com.ralnetix.weatherse.search.Location;

import java.util.Calendar;

public class ExtraSmallForecastViews extends BaseWidget {

    protected ForecastRepository forecastRepository;
	private Location location;
	private RemoteViews views;
	/**
	 * Numbers stream entries from 1; it starts at zero per instance, and ExtraSmallForecastWidget
	 * creates a new instance for every update.
	 */
	private int entryCount = 0;
	/**
	 * Captured once at construction and passed as the reference time to both fetch methods.
	 */
	private Calendar calendar = Calendar.getInstance();

	@Override
	protected void showWeather(Location location) {
		this.location = location;

		views = new RemoteViews(context.getPackageName(),
				R.layout.widget_forecast_extra_small);
		views.setOnClickPendingIntent(R.id.widget_root,
				createContentIntent(location));

		rx.Observable<ForecastItem> forecasts;
		
		// With showHours the window fetch is used and its slots get hour labels; otherwise the
		// next three forecasts are used and their slots get day labels.
		if (showHours) {
			// Seven entries are requested so that entries 1, 4 and 7 exist for
			// handleForecastEntry; with evenly spaced items the slots fall three and six steps
			// after the current one.
			forecasts = forecastRepository.fetchForecastsInWindow(location, calendar, 7);
		} else {
			forecasts = forecastRepository.fetchNextForecasts(location, calendar, 3);
		}
		
		forecastRepository.subscribe(forecasts, forecastObserver);
		
		views.setInt(R.id.widget_root, "setBackgroundColor", backgroundColor);

		views.setTextColor(R.id.widget_location, textColor);
		views.setTextColor(R.id.widget_current_text_temperature, textColor);
		views.setTextColor(R.id.widget_wind, textColor);
		views.setTextColor(R.id.widget_precipitation, textColor);

		views.setTextColor(R.id.widget_time1, textColor);
		views.setTextColor(R.id.widget_time1_temp, textColor);
		views.setTextColor(R.id.widget_time2, textColor);
		views.setTextColor(R.id.widget_time2_temp, textColor);
	}
	
	public ExtraSmallForecastViews(Context context) {
		super(context);
		widgetInjector.injectExtraSmallForecastViews(this);
	}

	private ResultSubscriber<ForecastItem> forecastObserver = new ResultSubscriber<ForecastItem>() {

		@Override
		public void onNext(ForecastItem entry) {
			handleForecastEntry(entry);
		}

		@Override
		public void onCompleted() {
			// Only completion pushes the views, so all slots appear together; a stream ending
			// before the last used entry leaves that slot unset by this code.
			updateView(views);
		}

		@Override
		public void onError(final Throwable e) {
			// The partly filled views are dropped and a separate error view built from
			// widget_error_forecast is pushed instead.
			updateView(buildErrorView(context, R.string.widget_error_forecast));
		}
	};

	// The first entry fills the current weather, two later entries fill the forecast slots.
	private void handleForecastEntry(ForecastItem entry) {
		if (showHours) {
			entryCount++;

			// Entries 2, 3, 5 and 6 match no case and are skipped, as is anything past 7.
			switch (entryCount) {
			case 1:
				showCurrentWeather(entry);
				break;
			case 4:
				setFirstForecastSlot(
						DateTimeUtils.formatHour(entry.getDate()),
						entry.getLocalWeatherCondition(),
						ValueFormatter.formatTemperature(entry.getTemperature()));
				break;
			case 7:
				setSecondForecastSlot(
						DateTimeUtils.formatHour(entry.getDate()),
						entry.getLocalWeatherCondition(),
						ValueFormatter.formatTemperature(entry.getTemperature()));
				break;
			}
		} else {
			entryCount++;

			switch (entryCount) {
			case 1:
				showCurrentWeather(entry);
				break;
			case 2:
				// The day label is a string resource chosen from the entry date and resolved
				// through the context.
				setFirstForecastSlot(context.getString(DateTimeUtils.getDayLabelResource(entry
								.getDate())),
						entry.getLocalWeatherCondition(),
						ValueFormatter.formatTemperature(entry
								.getTemperature()));
				break;
			case 3:
				setSecondForecastSlot(context.getString(DateTimeUtils
								.getDayLabelResource(entry.getDate())),
						entry.getLocalWeatherCondition(),
						ValueFormatter.formatTemperature(entry
								.getTemperature()));
				break;
			}
		}
	}

	/**
	 * Both slot setters write into fixed time1 or time2 ids; the icon is the resource id from
	 * getLocalWeatherCondition.
	 */
	private void setFirstForecastSlot(String time, int icon, String temperature) {
		views.setTextViewText(R.id.widget_time1, time);
		views.setImageViewResource(R.id.widget_time1_image, icon);
		views.setTextViewText(R.id.widget_time1_temp, temperature);
	}

	private void setSecondForecastSlot(String time, int icon, String temperature) {
		views.setTextViewText(R.id.widget_time2, time);
		views.setImageViewResource(R.id.widget_time2_image, icon);
		views.setTextViewText(R.id.widget_time2_temp, temperature);
	}

	private void showCurrentWeather(ForecastItem entry) {
		// The name goes through truncate; wind and precipitation come from the same first entry as
		// the temperature.
		views.setTextViewText(R.id.widget_location, truncate(location.getName()));
		views.setImageViewResource(R.id.widget_current_image_weather,
				entry.getLocalWeatherCondition());
		views.setTextViewText(R.id.widget_current_text_temperature,
				ValueFormatter.formatTemperature(entry.getTemperature()));
		views.setTextViewText(R.id.widget_wind,
				WindFormatter.formatWindSpeed(entry.getWindSpeed()));
		views.setTextViewText(R.id.widget_precipitation,
				ValueFormatter.formatPrecipitation(entry
						.getPrecipitationAmountMean()));
	}
}
