package com.ralnetix.weatherse.app.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class LibrariesAdapterRecycler$LibraryViewHolder_ViewBinding<T extends LibrariesAdapterRecycler.LibraryViewHolder> implements Unbinder {
  protected T target;

  public LibrariesAdapterRecycler$LibraryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.copyright = null;

    this.target = null;
  }
}
