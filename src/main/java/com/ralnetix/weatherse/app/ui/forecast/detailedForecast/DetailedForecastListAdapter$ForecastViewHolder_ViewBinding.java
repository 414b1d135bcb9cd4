/*
 * Connects the three views of one detail row to a ForecastViewHolder and later disconnects them.
 * The constructor looks each view up by id in the row layout, and a missing or wrongly typed view
 * fails at once. unbind nulls the holder's fields and then its own target, so it can run only once
 * per binding.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class DetailedForecastListAdapter$ForecastViewHolder_ViewBinding<T extends DetailedForecastListAdapter.ForecastViewHolder> implements Unbinder {
	protected T target;

	public DetailedForecastListAdapter$ForecastViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.image = Utils.findRequiredViewAsType(source, R.id.image_detailed_item_type, "field 'image'", ImageView.class);
		target.type = Utils.findRequiredViewAsType(source, R.id.text_detailed_item_type, "field 'type'", TextView.class);
		target.content = Utils.findRequiredViewAsType(source, R.id.text_detailed_item_content, "field 'content'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already cleared and throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.image = null;
		target.type = null;
		target.content = null;

		// Dropping the holder reference here is what makes the check above catch a repeated
		// unbind.
		this.target = null;
	}
}
