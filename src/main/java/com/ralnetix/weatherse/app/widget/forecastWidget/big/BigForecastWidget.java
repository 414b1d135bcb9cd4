/*
 * App widget provider for the big forecast widget; each per-widget update builds a fresh
 * BigForecastWidgetRenderer and has it redraw that widget id.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.big;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralnetix.weatherse.app.widget.AppWidgetBase;

public class BigForecastWidget extends AppWidgetBase {

    @Override
    protected void onUpdate(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        new BigForecastWidgetRenderer(context).updateWidget(appWidgetManager, widgetId);
    }
}
