/*
 * Draws the small forecast widget into RemoteViews from a stream of forecast items. showWeather
 * keeps the location, builds a new layout, clears the item container, subscribes to a five-item
 * fetch and applies the colors. The subscriber puts the first item in a header with name, icon and
 * temperature and adds the rest as rows. The finished layout is pushed on completion; an error
 * view replaces it on failure.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.small;

import android.content.Context;
import android.widget.RemoteViews;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;
import com.ralnetix.weatherse.search.Location;

import java.util.Calendar;

import rx.Observable;

public class SmallForecastWidgetRenderer extends BaseWidget {

    /**
     * Protected so the members injector in this package can assign it during the constructor's
     * injection call.
     */
    protected ForecastRepository forecastProvider;

    /**
     * Set by the first item; after that each item becomes a row. With five items fetched, that is
     * one header and four rows.
     */
    private boolean headerShown = false;
    private Location location;
    /**
     * Created on each showWeather call and only pushed to the widget in onCompleted.
     */
    private RemoteViews widgetViews;

    private ResultSubscriber<ForecastItem> forecastSubscriber = new ResultSubscriber<ForecastItem>(){

        @Override
        public void onNext(ForecastItem item) {
            handleForecast(item);
        }

        public void handleForecast(ForecastItem forecast) {

            // The first item fills the current-weather header, the rest become list entries.
            if (!headerShown) {
                headerShown = true;
                renderCurrentWeather(forecast);
            } else {
                // showHours picks the row style: an hourly time with temperature, or a weekday
                // with apparent temperature/dew point.
                String time = showHours
                        ? DateTimeUtils.formatHour(forecast.getDate())
                        : DateTimeUtils.formatWeekdayShort(forecast.getDate());

                String degrees = showHours
                        ? ValueFormatter.formatTemperature(forecast.getTemperature())
                        : forecast.getApparentTemperature() + "/" + forecast.getDewPoint() + "°";

                RemoteViews item = buildInfoView(time,
                        forecast.getLocalWeatherCondition(),
                        degrees );

                widgetViews.addView(R.id.widget_item_container, item);
            }

        }

        @Override
        public void onCompleted() {
            updateView(widgetViews);
        }

        @Override
        public void onError(Throwable e) {
            // An error discards the staged rows and shows only the forecast error message.
            updateView(buildErrorView(context, R.string.widget_error_forecast));
        }
    };

    public SmallForecastWidgetRenderer(Context context) {
        super(context);

        // Fills forecastProvider and the base members; without it showWeather fails on a null
        // forecastProvider.
        widgetInjector.injectSmallForecastWidgetRenderer(this);
    }

    @Override
    protected void showWeather(Location location) {
        this.location = location;

        widgetViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_forecast_small);
        widgetViews.setOnClickPendingIntent(R.id.widget_root, createContentIntent(location));
        // Empties the item container so that only rows from this subscription are added to it.
        widgetViews.removeAllViews(R.id.widget_item_container);

        Observable<ForecastItem> observable = showHours
                ? forecastProvider.fetchForecastsInWindow(location, Calendar.getInstance(), 5)
                : forecastProvider.fetchNextForecasts(location, Calendar.getInstance(), 5);

        forecastProvider.subscribe(observable,forecastSubscriber);

        widgetViews.setInt(R.id.widget_root, "setBackgroundColor", backgroundColor);
        widgetViews.setTextColor(R.id.widget_location, textColor);
        widgetViews.setTextColor(R.id.widget_current_text_temperature, textColor);
    }

    private void renderCurrentWeather(ForecastItem forecast) {
        // location is the one passed to showWeather. Its name is truncated for the header.
        widgetViews.setTextViewText(R.id.widget_location,truncate(location.getName()));
        widgetViews.setImageViewResource(R.id.widget_current_image_weather, forecast.getLocalWeatherCondition());
        widgetViews.setTextViewText(R.id.widget_current_text_temperature, ValueFormatter.formatTemperature(forecast.getTemperature()));
    }
}
