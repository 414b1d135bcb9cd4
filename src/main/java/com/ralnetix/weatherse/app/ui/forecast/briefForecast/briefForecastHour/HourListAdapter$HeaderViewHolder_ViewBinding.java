/*
 * Fills the header holder's day, sunrise and sunset text fields from the header layout by id, and
 * clears them again on unbind.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class HourListAdapter$HeaderViewHolder_ViewBinding<T extends HourListAdapter.HeaderViewHolder>
        implements Unbinder {
    protected T target;

    public HourListAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not a TextView.
        target.mDayText = Utils.findRequiredViewAsType(source, R.id.text_title_day, "field 'mDayText'", TextView.class);
        target.mSunrise = Utils.findRequiredViewAsType(source, R.id.text_sunrise, "field 'mSunrise'", TextView.class);
        target.mSunset = Utils.findRequiredViewAsType(source, R.id.text_sunset, "field 'mSunset'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDayText = null;
        target.mSunrise = null;
        target.mSunset = null;

        this.target = null;
    }
}
