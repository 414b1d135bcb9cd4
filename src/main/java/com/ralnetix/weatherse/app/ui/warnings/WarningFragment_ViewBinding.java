/*
 * Binds WarningFragment's mList to the RecyclerView with id recycler_list_chart and clears it
 * again in unbind.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class WarningFragment_ViewBinding<T extends WarningFragment> implements Unbinder {
  protected T target;

  public WarningFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.recycler_list_chart, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mList = null;

    this.target = null;
  }
}
