/*
 * App widget provider for the small forecast widget; each per-widget update builds a fresh
 * SmallForecastWidgetRenderer and has it redraw that widget id.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.small;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralnetix.weatherse.app.widget.AppWidgetBase;

public class SmallForecastWidget extends AppWidgetBase {

    @Override
    protected void onUpdate(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        new SmallForecastWidgetRenderer(context).updateWidget(appWidgetManager, widgetId);
    }
}
