/*
 * Renders one home-screen widget from its saved configuration. The constructor builds a private
 * WidgetComponent and injects the location-entry repository and the location search presenter.
 * updateWidget stores the manager and widget id, then observes the LocationEntry stored under that
 * id and copies its colors and hour flag into fields. It then picks a Location, either the device
 * position or the one saved in the entry, and showForecast checks for network access before
 * handing it to the subclass's showWeather. Every failure path renders a tappable error view
 * instead. updateWidget must run before updateView, buildErrorView or createContentIntent, because
 * those read the manager and id it records.
 */
package com.ralnetix.weatherse.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;
import com.ralnetix.weatherse.app.ui.util.NetworkUtils;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.domain.locationentry.LocationEntry;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

public abstract class BaseWidget {
    protected WidgetInjector widgetInjector;
    protected Context context;
    /**
     * backgroundColor, textColor and showHours are filled in updateWidget's onNext and stay zero
     * or false until then, so any view built earlier uses 0 for both colors.
     */
    protected int backgroundColor;
    protected int textColor;
    protected boolean showHours;

    LocationEntryRepository weatherRepository;
    LocationSearchPresenter locationManager;

    private int appWidgetId;
    private AppWidgetManager appWidgetManager;

    public BaseWidget(Context context) {
        // Injection runs inside the constructor, so weatherRepository and locationManager are set
        // once it returns. Each BaseWidget builds its own component, so the instances that
        // component caches belong to this widget alone.
        this.widgetInjector = WidgetComponent.builder().widgetModule(new WidgetModule(context)).build();
        this.widgetInjector.injectBaseWidget(this);

        this.context = context;
    }
    public void updateWidget(AppWidgetManager appWidgetManager, int widgetId){
        this.appWidgetManager = appWidgetManager;

        this.appWidgetId = widgetId;
        // Observes the entry whose id equals the widget id, so the configuration saved under that
        // id drives this widget, and each onNext renders again with the newest values.
        this.weatherRepository.subscribe(this.weatherRepository.observeById(widgetId), new ResultSubscriber<LocationEntry>() {
            @Override
            public void onNext(LocationEntry result) {
                backgroundColor = result.getBackgroundColor();
                textColor = result.getTextColor();
                showHours = result.getShowHours();

                // useGps selects the current device location. With GPS off, an error view is
                // shown without any lookup.
                if(result.getUseGps()){
                    if(NetworkUtils.isGpsEnabled(context)){
                        // The result arrives in locationCallback, which forwards it to
                        // showForecast or renders the location error view.
                        locationManager.subscribe(locationManager.loadCurrentLocation(), locationCallback);
                    }else{
                        updateView(buildErrorView(context, R.string.widget_no_gps));
                    }
                }else{
                    showForecast(result.getLocation());
                }
            }
        });
    }

    protected void updateView(RemoteViews remoteViews){
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Builds one time, icon and temperature item. Only the two text views take textColor; the
     * image keeps its resource as given.
     */
    protected RemoteViews buildInfoView(String dayString, int weatherImage, String temperature){
        RemoteViews result = new RemoteViews(context.getPackageName(), R.layout.widget_view_info_item);

        result.setTextViewText(R.id.widget_text_time, dayString);
        result.setImageViewResource(R.id.widget_image_weather, weatherImage);
        result.setTextViewText(R.id.widget_text_temperature, temperature);

        result.setTextColor(R.id.widget_text_time, textColor);
        result.setTextColor(R.id.widget_text_temperature, textColor);

        return result;
    }



    /**
     * Uses the colors from the last LocationEntry, and needs appWidgetManager and appWidgetId
     * already set by updateWidget.
     */
    protected RemoteViews buildErrorView(Context context, int message){
        RemoteViews result = new RemoteViews(context.getPackageName(), R.layout.widget_error);

        result.setTextViewText(R.id.widget_text_error, context.getText(message));
        result.setInt(R.id.widget_text_error, "setBackgroundColor", backgroundColor);
        result.setTextColor(R.id.widget_text_error, textColor);

        // Tapping the error sends ACTION_CLICK_UPDATE with this widget's id to the widget's own
        // provider (an AppWidgetBase) to retry.
        Intent intentClick = new Intent().setComponent(appWidgetManager.getAppWidgetInfo(appWidgetId).provider);
        intentClick.setAction("ACTION_CLICK_UPDATE");
        intentClick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId);
        // Using the widget id as the request code keeps one PendingIntent per widget, so
        // FLAG_UPDATE_CURRENT replaces only this widget's extras and never another widget's.
        result.setOnClickPendingIntent(R.id.widget_text_error, PendingIntent.getBroadcast(context, appWidgetId, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        return result;
    }

    protected abstract void showWeather(Location location);

    /**
     * Shared by every GPS lookup this widget starts; both outcomes end in a call to updateView.
     */
    private ResultSubscriber<Location> locationCallback = new ResultSubscriber<Location>() {
        @Override
        public void onNext(Location result) {
            BaseWidget.this.showForecast(result);
        }

        @Override
        public void onError(Throwable e) {
            // The log tag is the runtime subclass name, so errors from different widget types can
            // be told apart.
            Log.d(BaseWidget.this.getClass().getSimpleName(), e.toString());
            BaseWidget.this.updateView(buildErrorView(context, R.string.widget_error_location));
        }
    };

    private void showForecast(Location location){
        if(NetworkUtils.isNetworkAvailable(context)){
            showWeather(location);
        }else{
            updateView(buildErrorView(context, R.string.widget_no_network));
        }
    }

    /**
     * Null yields an empty string. A 20-character name becomes its first 15 characters plus '.',
     * 16 in all, while names of 15 characters or fewer pass unchanged.
     */
    protected String truncate(String word){
        String result = word;
        if(result == null){
            result = "";
        }else if(word.length() > 15) {
            result = word.substring(0, 15) + '.';
        }
        return result;
    }

    /**
     * Opens BaseActivity with the location packed by createLocationBundle. As in buildErrorView,
     * the widget id serves as the request code so each widget keeps its own intent.
     */
    protected PendingIntent createContentIntent(Location location) {
        Intent intent = new Intent(this.context, BaseActivity.class);
        Bundle bundle = BaseActivity.createLocationBundle(location);
        intent.putExtras(bundle);
        return PendingIntent.getActivity(this.context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

}
