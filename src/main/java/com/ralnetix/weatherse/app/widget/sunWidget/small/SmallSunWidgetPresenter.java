/*
 * Draws the small sun widget for one location. showWeather builds a RemoteViews with the place
 * name, tap action and colours, then asks the daylight loader for today's times. When the times
 * arrive, the subscriber fills in sunrise, sunset and the remaining-time text and passes the views
 * to updateView. The views field is shared by these two steps, so it must be assigned before
 * subscribing.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.small;

import android.content.Context;
import android.widget.RemoteViews;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightTimes;
import com.ralnetix.weatherse.search.Location;

import java.util.Calendar;

public class SmallSunWidgetPresenter extends BaseWidget {

    DaylightLoader sunInteractor;

    private RemoteViews views;
    private ResultSubscriber<DaylightTimes> subscriber = new ResultSubscriber<DaylightTimes>() {

        @Override
        public void onNext(DaylightTimes times) {
            showTimes(times);
        }

        public void showTimes(DaylightTimes times) {
            views.setTextViewText(R.id.widget_sunrise, times.getSunrise());
            views.setTextViewText(R.id.widget_sunset, times.getSunset());
            // The remaining text is computed from the clock at the moment the result arrives, so
            // it is only as fresh as the last update.
            views.setTextViewText(R.id.widget_suntime, times.formatRemaining(Calendar.getInstance()));
            updateView(views);
        }
    };


    public SmallSunWidgetPresenter(Context context) {
        super(context);
        widgetInjector.injectSmallSunWidgetPresenter(this);
    }

    @Override
    protected void showWeather(Location location) {
        views = new RemoteViews(context.getPackageName(), R.layout.widget_sun_small);
        views.setOnClickPendingIntent(R.id.widget_root, createContentIntent(location));
        views.setTextViewText(R.id.widget_location, location.getName());
        sunInteractor.subscribe(sunInteractor.loadToday(location), subscriber);

        views.setInt(R.id.widget_root, "setBackgroundColor", backgroundColor);
        views.setTextColor(R.id.widget_location, textColor);
        views.setTextColor(R.id.widget_suntime, textColor);
        views.setTextColor(R.id.widget_sunrise, textColor);
        views.setTextColor(R.id.widget_sunset, textColor);

    }

}
