/*
 * Butterknife binding for WarningAdapter.AlertViewHolder: the constructor looks up three TextViews
 * by id in the item view and assigns them to the holder's fields. unbind nulls those fields and
 * the target reference.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class WarningAdapter$AlertViewHolder_ViewBinding<T extends WarningAdapter.AlertViewHolder> implements Unbinder {
  protected T target;

  public WarningAdapter$AlertViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text names the field in that error.
    target.location = Utils.findRequiredViewAsType(source, R.id.warning_location, "field 'location'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.warning_header, "field 'header'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.warning_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.location = null;
    target.header = null;
    target.content = null;

    this.target = null;
  }
}
