/*
 * Shared configuration screen for sun widgets: saveConfiguration stores the chosen settings as a
 * LocationEntry, then redraws the widget through the renderer each subclass supplies.
 */
package com.ralnetix.weatherse.app.widget.sunWidget;

import android.appwidget.AppWidgetManager;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.BaseWidgetConfigActivity;
import com.ralnetix.weatherse.domain.locationentry.LocationEntry;

public abstract class AbstractSunConfigActivity extends BaseWidgetConfigActivity {

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_acitivty_sun_config;
	}

	@Override
	protected void saveConfiguration() {
		// With GPS on, no fixed location is stored (null); otherwise selectedLocation is kept.
		LocationEntry newSetting = new LocationEntry(widgetId,
				mGpsSwitch.isChecked(), mBackgroundColorView.getColor(),
				mTextColorView.getColor(), false,
				mGpsSwitch.isChecked() ? null : selectedLocation);
		weatherRepository.insert(newSetting);

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		// Runs after insert, so the redraw follows the stored settings.
		createWidgetRenderer().updateWidget(appWidgetManager, widgetId);
	}

	protected abstract BaseWidget createWidgetRenderer();
}
