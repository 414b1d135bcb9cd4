/*
 * Connects an hour row holder to the views of its inflated layout and later releases them. The
 * constructor looks up five views by id and stores each one in the holder's field. unbind clears
 * those fields and the target, so each binding can be released once.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class HourListAdapter$ForecastViewHolder_ViewBinding<T extends HourListAdapter.ForecastViewHolder>
        implements Unbinder {
    protected T target;

    public HourListAdapter$ForecastViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is absent from the
        // layout or the view is not of the given type.
        target.mTimeText = Utils.findRequiredViewAsType(source, R.id.weather_item_title, "field 'mTimeText'", TextView.class);
        target.mWeatherImage = Utils.findRequiredViewAsType(source, R.id.weather_item_image_weather, "field 'mWeatherImage'", ImageView.class);
        target.mTempText = Utils.findRequiredViewAsType(source, R.id.weather_item_text_temperature, "field 'mTempText'", TextView.class);
        target.mPrecipitationText = Utils.findRequiredViewAsType(source, R.id.weather_item_text_precipitation, "field 'mPrecipitationText'", TextView.class);
        target.mWindText = Utils.findRequiredViewAsType(source, R.id.weather_item_text_wind, "field 'mWindText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTimeText = null;
        target.mWeatherImage = null;
        target.mTempText = null;
        target.mPrecipitationText = null;
        target.mWindText = null;

        this.target = null;
    }
}
