/*
 * Base configuration screen for forecast widgets: it supplies the forecast layout with a time
 * spinner, saves the user's choices as a LocationEntry keyed by widget id, and then redraws the
 * widget through a renderer that each subclass creates.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget;

import android.appwidget.AppWidgetManager;
import android.widget.Spinner;

import butterknife.BindView;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.BaseWidgetConfigActivity;
import com.ralnetix.weatherse.domain.locationentry.LocationEntry;

public abstract class ForecastWidgetConfigActivity extends BaseWidgetConfigActivity {

    @BindView(R.id.widget_spinner_time)
    protected Spinner mTimeSpinner;

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_activity_forecast_config;
    }

    @Override
    protected void saveConfiguration() {
        // The fifth argument is true only when the first spinner entry (position 0) is selected,
        // and false for any other position; with GPS switched on, the stored location is null.
        weatherRepository.insert(new LocationEntry(this.widgetId,
                mGpsSwitch.isChecked(),
                mBackgroundColorView.getColor(),
                mTextColorView.getColor(),
                mTimeSpinner.getSelectedItemPosition() == 0,
                mGpsSwitch.isChecked() ? null : this.selectedLocation));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // The renderer comes from the subclass, so the widget is redrawn right after its new
        // settings are stored.
        createWidgetRenderer().updateWidget(appWidgetManager, widgetId);
    }

   protected abstract BaseWidget createWidgetRenderer();
}
