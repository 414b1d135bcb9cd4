/*
 * Binds the fragment's RecyclerView field from its layout by id, throwing if the view is missing,
 * and clears it on unbind; a second unbind throws IllegalStateException, so each bind may be
 * unbound only once.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class HourListFragment_ViewBinding<T extends HourListFragment> implements Unbinder {
    protected T target;

    public HourListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.recycler_list_chart, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mList = null;

        this.target = null;
    }
}
