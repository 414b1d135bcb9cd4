/*
 * App widget provider whose per-widget update builds a fresh ExtraSmallForecastViews and lets it
 * render into the given widget id.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.xSmall;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralnetix.weatherse.app.widget.AppWidgetBase;

public class ExtraSmallForecastWidget extends AppWidgetBase {

	@Override
	protected void onUpdate(Context context, AppWidgetManager appWidgetManager, int widgetId) {
		new ExtraSmallForecastViews(context)
				.updateWidget(appWidgetManager, widgetId);
	}
	
}
