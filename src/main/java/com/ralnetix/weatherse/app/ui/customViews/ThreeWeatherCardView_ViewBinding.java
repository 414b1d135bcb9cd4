/*
 * Connects a ThreeWeatherCardView to its inflated layout: it looks up the container, title and
 * show button by id, casting each to its expected type, wires the button's click to buttonClicked,
 * and resolves the two strings from resources. unbind releases the views and the button's listener
 * and may be called only once.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class ThreeWeatherCardView_ViewBinding<T extends ThreeWeatherCardView> implements Unbinder {
  protected T target;

  private View showView;

  public ThreeWeatherCardView_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.linear_three_hour, "field 'emptyLinear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_three_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_three_show, "field 'show' and method 'buttonClicked'");
    target.show = Utils.castView(view, R.id.button_three_show, "field 'show'", TextView.class);
    // Kept so unbind can remove the click listener it sets below.
    showView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked();
      }
    });
    Resources res = source.getResources();
    target.titleDays = res.getString(R.string.text_title_days);
    target.showMoreDays = res.getString(R.string.show_more_days);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an exception, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyLinear = null;
    target.title = null;
    target.show = null;

    showView.setOnClickListener(null);
    showView = null;

    this.target = null;
  }
}
