/*
 * Looks up the version and contact TextViews of the about header by id and stores them on its
 * HeaderViewHolder; a missing or mistyped view makes the lookup throw. unbind nulls both fields
 * and the target, so calling it twice throws IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class LibrariesAdapterRecycler$HeaderViewHolder_ViewBinding<T extends LibrariesAdapterRecycler.HeaderViewHolder> implements Unbinder {
  protected T target;

  public LibrariesAdapterRecycler$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version = null;
    target.contact = null;

    this.target = null;
  }
}
