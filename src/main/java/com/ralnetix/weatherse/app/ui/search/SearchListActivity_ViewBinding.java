/*
 * Finds the toolbar, list and progress bar of a SearchListActivity in a view tree by id and
 * assigns them to its fields. findRequiredViewAsType throws when an id is missing or its view has
 * a different type, naming the field in the message. unbind nulls the fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class SearchListActivity_ViewBinding<T extends SearchListActivity> implements Unbinder {
  protected T target;

  public SearchListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.recycler_list_chart, "field 'mList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, which is reported rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mList = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
