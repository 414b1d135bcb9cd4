package com.ralnetix.weatherse.app.widget.forecastWidget;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidgetConfigActivity_ViewBinding;

public class ForecastWidgetConfigActivity_ViewBinding<T extends ForecastWidgetConfigActivity> extends BaseWidgetConfigActivity_ViewBinding<T> {
  public ForecastWidgetConfigActivity_ViewBinding(T target, View source) {
    super(target, source);

    // This throws if the layout has no widget_spinner_time, so getLayoutResId must return a layout
    // that contains it.
    target.mTimeSpinner = Utils.findRequiredViewAsType(source, R.id.widget_spinner_time, "field 'mTimeSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();

    target.mTimeSpinner = null;
  }
}
