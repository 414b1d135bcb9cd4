/*
 * Binds the three text views of one sun-list row into a SunListAdapter.ViewHolder and clears them
 * again. The constructor stores each view found by id in the holder. unbind nulls the holder's
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.forecast.sun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class SunListAdapter$ViewHolder_ViewBinding<T extends SunListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SunListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error text.
    target.day = Utils.findRequiredViewAsType(source, R.id.item_sun_time, "field 'day'", TextView.class);
    target.sunrise = Utils.findRequiredViewAsType(source, R.id.text_sunrise, "field 'sunrise'", TextView.class);
    target.sunset = Utils.findRequiredViewAsType(source, R.id.text_sunset, "field 'sunset'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.day = null;
    target.sunrise = null;
    target.sunset = null;

    this.target = null;
  }
}
