/*
 * Binds the activity's view fields from its content view and clears them again on unbind. Toolbar,
 * container, root layout and ad view are required and fail binding when absent. The drawer and
 * navigation view are optional and may stay null. The progress bar is looked up with plain
 * findViewById, so it may also be null, which is why BaseActivity null-checks it.
 */
package com.ralnetix.weatherse.app.ui.base;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ralnetix.weatherse.app.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findOptionalViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mProgressBar = source.findViewById(R.id.progressBar);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.container_all_views, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mProgressBar = null;
    target.mFragmentContainer = null;
    target.mRelativeLayout = null;
    target.mAdView = null;

    this.target = null;
  }
}
