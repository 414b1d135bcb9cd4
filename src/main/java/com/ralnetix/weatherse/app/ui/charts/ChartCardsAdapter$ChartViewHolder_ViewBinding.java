/*
 * Binds the header TextView and LineChart of a chart card to a ChartViewHolder by view id, failing
 * with an exception that names the field when a view is missing or of the wrong type. unbind nulls
 * both fields and may run only once, since a second call throws IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.charts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralnetix.weatherse.app.R;

public class ChartCardsAdapter$ChartViewHolder_ViewBinding<T extends ChartCardsAdapter.ChartViewHolder> implements Unbinder {
  protected T target;

  public ChartCardsAdapter$ChartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.card_header, "field 'header'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.chart = null;

    this.target = null;
  }
}
