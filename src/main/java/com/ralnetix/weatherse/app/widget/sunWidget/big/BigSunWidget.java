/*
 * App widget provider whose per-widget update creates a new BigSunViews and has it render into
 * that widget id.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.big;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.ralnetix.weatherse.app.widget.AppWidgetBase;

public class BigSunWidget extends AppWidgetBase {

	@Override
	protected void onUpdate(Context context, AppWidgetManager appWidgetManager, int widgetId) {
		new BigSunViews(context)
				.updateWidget(appWidgetManager, widgetId);
	}

}
