/*
 * Connects the four views of the header row (time, temperature, condition text and condition icon)
 * to a HeaderViewHolder, and later disconnects them. Each view is looked up by id in the header
 * layout, and the lookup fails at once if one is missing or has another type. unbind clears those
 * fields and then the target, so a second call throws.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class DetailedForecastListAdapter$HeaderViewHolder_ViewBinding<T extends DetailedForecastListAdapter.HeaderViewHolder> implements Unbinder {
	protected T target;

	public DetailedForecastListAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.time = Utils.findRequiredViewAsType(source, R.id.detailed_time, "field 'time'", TextView.class);
		target.temperature = Utils.findRequiredViewAsType(source, R.id.detailed_temperature, "field 'temperature'", TextView.class);
		target.type = Utils.findRequiredViewAsType(source, R.id.detailed_weather_type_text, "field 'type'", TextView.class);
		target.typeImage = Utils.findRequiredViewAsType(source, R.id.detailed_weather_type_image, "field 'typeImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.time = null;
		target.temperature = null;
		target.type = null;
		target.typeImage = null;

		// With target null, any later unbind reaches the IllegalStateException above.
		this.target = null;
	}
}
