/*
 * Sets the fragment's RecyclerView field from the recycler_list_chart view in the inflated layout,
 * failing at once if it is absent. unbind nulls that field and the target, so it can be called
 * only once.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class DetailedForecastListFragment_ViewBinding<T extends DetailedForecastListFragment> implements Unbinder {
	protected T target;

	public DetailedForecastListFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mForecastList = Utils.findRequiredViewAsType(source, R.id.recycler_list_chart, "field 'mForecastList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mForecastList = null;

		this.target = null;
	}
}
