/*
 * Looks up the fragment's RecyclerView by id when the view is created and sets the field to null
 * on unbind. SunListFragment calls unbind from onDestroyView; calling it twice throws.
 */
package com.ralnetix.weatherse.app.ui.forecast.sun;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class SunListFragment_ViewBinding<T extends SunListFragment> implements Unbinder {
  protected T target;

  public SunListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSunList = Utils.findRequiredViewAsType(source, R.id.recycler_list_chart, "field 'mSunList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSunList = null;

    this.target = null;
  }
}
