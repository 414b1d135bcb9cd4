package com.ralnetix.weatherse.app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

/**
 * Base of the widget providers. Each widget id is updated on its own through the per-id onUpdate,
 * also when its error view is tapped; a removed widget's settings are deleted.
 */
public abstract class AppWidgetBase extends AppWidgetProvider {

    LocationEntryRepository weatherRepository;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            onUpdate(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ACTION_CLICK_UPDATE".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            onUpdate(context, AppWidgetManager.getInstance(context), appWidgetId);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetComponent.builder().widgetModule(new WidgetModule(context)).build().injectAppWidgetBase(this);
        for (int appWidgetId : appWidgetIds) {
            weatherRepository.deleteWidget(appWidgetId);
        }
    }

    protected abstract void onUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId);
}
