/*
 * Finds the list RecyclerView of an AboutFragment view by id and stores it in mList; a missing or
 * mistyped view makes the lookup throw. unbind nulls the field and the target, so a second call
 * throws.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  public AboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.recycler_list_chart, "field 'mList'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mList = null;

    this.target = null;
  }
}
