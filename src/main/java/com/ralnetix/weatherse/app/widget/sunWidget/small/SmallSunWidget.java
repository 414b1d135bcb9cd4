/*
 * Home-screen provider for the small sun widget. Each update of one widget id builds a new
 * SmallSunWidgetPresenter with the current Context, and that presenter redraws the widget.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.small;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralnetix.weatherse.app.widget.AppWidgetBase;

/**
 * Implementation of App Widget functionality.
 */
public class SmallSunWidget extends AppWidgetBase {

    @Override
    protected void onUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        new SmallSunWidgetPresenter(context).updateWidget(appWidgetManager, appWidgetId);
    }
}
