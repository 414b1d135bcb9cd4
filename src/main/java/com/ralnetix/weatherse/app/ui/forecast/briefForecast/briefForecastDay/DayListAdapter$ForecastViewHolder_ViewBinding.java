/*
 * Fills the four view fields of ForecastViewHolder from a row layout and sets them back to null on
 * unbind. The constructor needs each view to exist with the named type. unbind may run only once
 * per binding.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class DayListAdapter$ForecastViewHolder_ViewBinding<T extends DayListAdapter.ForecastViewHolder> implements Unbinder {
    protected T target;

    public DayListAdapter$ForecastViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type; the string
        // names the field in that error.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.weather_item_title, "field 'timeText'", TextView.class);
        target.weatherImage = Utils.findRequiredViewAsType(source, R.id.weather_item_image_weather, "field 'weatherImage'", ImageView.class);
        target.tempText = Utils.findRequiredViewAsType(source, R.id.weather_item_text_temperature, "field 'tempText'", TextView.class);
        target.precipitationText = Utils.findRequiredViewAsType(source, R.id.weather_item_text_precipitation, "field 'precipitationText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null only after all fields are cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeText = null;
        target.weatherImage = null;
        target.tempText = null;
        target.precipitationText = null;

        this.target = null;
    }
}
