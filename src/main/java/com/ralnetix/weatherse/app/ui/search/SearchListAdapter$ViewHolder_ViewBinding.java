/*
 * Looks up the name and domain TextViews of a search row by id and stores them on its ViewHolder;
 * a missing or mistyped view makes the lookup throw. unbind nulls both fields and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class SearchListAdapter$ViewHolder_ViewBinding<T extends SearchListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.suggestion_name, "field 'name'", TextView.class);
    target.domain = Utils.findRequiredViewAsType(source, R.id.suggestion_domain, "field 'domain'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.domain = null;

    this.target = null;
  }
}
