/*
 * Resolves SunView's two string fields from the context's resources; no views are looked up. The
 * View-based constructor delegates to the Context one using the view's own context, and unbind
 * only clears target, leaving the strings in place.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;

public class SunView_ViewBinding<T extends SunView> implements Unbinder {
  protected T target;

  @Deprecated
  public SunView_ViewBinding(T target, View source) {
    // The view's context supplies the resources for the strings.
    this(target, source.getContext());
  }

  public SunView_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    target.hoursString = res.getString(R.string.hours);
    target.minutesLeftString = res.getString(R.string.minutes_left);
  }

  @Override
  public void unbind() {
    // Only target is cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
