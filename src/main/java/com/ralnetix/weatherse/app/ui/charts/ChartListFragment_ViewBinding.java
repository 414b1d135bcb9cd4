/*
 * Binds the fragment's RecyclerView by id, failing with an exception that names mChartList when
 * the view is absent or of another type. unbind nulls the field once, and a second call throws
 * IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.charts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class ChartListFragment_ViewBinding<T extends ChartListFragment> implements Unbinder {
  protected T target;

  public ChartListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mChartList = Utils.findRequiredViewAsType(source, R.id.recycler_list_cards, "field 'mChartList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChartList = null;

    this.target = null;
  }
}
