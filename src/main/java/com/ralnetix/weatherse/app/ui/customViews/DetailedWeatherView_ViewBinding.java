/*
 * Binds the seven child views of a DetailedWeatherView into its fields by id, and clears them
 * again on unbind. The constructor looks up each view under source with findRequiredViewAsType,
 * which fails when an id is absent or the view has the wrong type; the quoted string names the
 * field in that error. unbind nulls every field and then target, so a second call throws.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class DetailedWeatherView_ViewBinding<T extends DetailedWeatherView> implements Unbinder {

    /**
     * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
     */
    protected T target;

    public DetailedWeatherView_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup is relative to source, so the layout holding these ids must already be
        // inflated into it before this runs.
        target.mHeadlineText = Utils.findRequiredViewAsType(source, R.id.text_headline, "field 'mHeadlineText'", TextView.class);
        target.mWeatherTypeImage = Utils.findRequiredViewAsType(source, R.id.image_weather_type, "field 'mWeatherTypeImage'", ImageView.class);
        target.mWeatherTypeText = Utils.findRequiredViewAsType(source, R.id.text_weather_type, "field 'mWeatherTypeText'", TextView.class);
        target.mTemperatureText = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'mTemperatureText'", TextView.class);
        target.mPrecipitationAmountText = Utils.findRequiredViewAsType(source, R.id.text_precipitation_amount, "field 'mPrecipitationAmountText'", TextView.class);
        target.mWindText = Utils.findRequiredViewAsType(source, R.id.text_wind, "field 'mWindText'", TextView.class);
        target.mThunderText = Utils.findRequiredViewAsType(source, R.id.text_thunder, "field 'mThunderText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guard against a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadlineText = null;
        target.mWeatherTypeImage = null;
        target.mWeatherTypeText = null;
        target.mTemperatureText = null;
        target.mPrecipitationAmountText = null;
        target.mWindText = null;
        target.mThunderText = null;

        // Cleared last, after the fields, to mark this binding as spent for the guard above.
        this.target = null;
    }
}
