/*
 * Looks up the fragment's RecyclerView by R.id.recycler_list_chart into mList, failing if it is
 * missing or has another type. unbind sets mList back to null, and a second unbind throws
 * IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class DayListFragment_ViewBinding<T extends DayListFragment> implements Unbinder {
    protected T target;

    public DayListFragment_ViewBinding(T target, View source) {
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
