/*
 * Connects NoForecastFragment's two buttons to its click methods and undoes that connection on
 * unbind. The constructor looks up both views in the inflated layout and keeps them in fields, so
 * unbind can clear their listeners later.
 */
package com.ralnetix.weatherse.app.ui.forecast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class NoForecastFragment_ViewBinding<T extends NoForecastFragment> implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    protected T target;

    private View view2131689635;

    private View view2131689636;

    public NoForecastFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks the view; the description string names the
        // method that needed it in that error.
        view = Utils.findRequiredView(source, R.id.empty_use_search, "method 'searchClicked'");
        view2131689635 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double
        // tap reaches searchClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.empty_use_gps, "method 'gpsClicked'");
        view2131689636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gpsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        view2131689635.setOnClickListener(null);
        view2131689635 = null;
        view2131689636.setOnClickListener(null);
        view2131689636 = null;

        this.target = null;
    }
}
