/*
 * Binds the fragment's card RecyclerView field from its inflated layout by id, and unbind clears
 * it; a second unbind throws IllegalStateException because the target is already null.
 */
package com.ralnetix.weatherse.app.ui.forecast.cardsForecastList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class WeatherCardsListFragment_ViewBinding<T extends WeatherCardsListFragment> implements Unbinder {
	protected T target;

	public WeatherCardsListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Fails if the layout has no view with this id.
		target.mCardsList = Utils.findRequiredViewAsType(source, R.id.recycler_list_cards, "field 'mCardsList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mCardsList = null;

		this.target = null;
	}
}
