/*
 * ButterKnife binding for BaseWidgetConfigActivity. The constructor looks up each view in the
 * source view, stores it in the activity's fields, and attaches listeners that call the activity's
 * click and checked handlers. It keeps every view that got a listener in a private field so unbind
 * can detach it. findRequiredView throws when an id is absent, so a subclass layout must contain
 * every id looked up here.
 */
package com.ralnetix.weatherse.app.widget;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.customViews.CircleColorView;

public class BaseWidgetConfigActivity_ViewBinding<T extends BaseWidgetConfigActivity> implements Unbinder {
  protected T target;

  private View view2131689735;

  private View view2131689733;

  private View view2131689734;

  private View view2131689736;

  private View view2131689738;

  public BaseWidgetConfigActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The search field is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.widget_search_location, "field 'mSearchView' and method 'onSearchClicked'");
    target.mSearchView = Utils.castView(view, R.id.widget_search_location, "field 'mSearchView'", TextView.class);
    view2131689735 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap starts the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_switch_gps, "field 'mGpsSwitch' and method 'onGpsChecked'");
    target.mGpsSwitch = Utils.castView(view, R.id.widget_switch_gps, "field 'mGpsSwitch'", Switch.class);
    view2131689734 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGpsChecked(p1);
      }
    });
    target.mBackgroundColorView = Utils.findRequiredViewAsType(source, R.id.widget_color_background, "field 'mBackgroundColorView'", CircleColorView.class);
    target.mTextColorView = Utils.findRequiredViewAsType(source, R.id.widget_color_text, "field 'mTextColorView'", CircleColorView.class);
    // The three container rows are click targets only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.widget_container_switch_gps, "method 'onGpsContainerClicked'");
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGpsContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_container_color_background, "method 'backgroundColorClicked'");
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backgroundColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_container_color_text, "method 'textColorClicked'");
    view2131689738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textColorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mSearchView = null;
    target.mGpsSwitch = null;
    target.mBackgroundColorView = null;
    target.mTextColorView = null;

    // Removing the listeners drops the inner classes that hold target, so the views no longer
    // reference the activity.
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    ((CompoundButton) view2131689734).setOnCheckedChangeListener(null);
    view2131689734 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689738.setOnClickListener(null);
    view2131689738 = null;

    this.target = null;
  }
}
