/*
 * Wires an ExpandableWeatherView to its inflated layout. Five target fields are filled from views
 * found by id. Two debouncing click listeners are installed: one on the brief view calls
 * briefWeatherClicked, one on the contract view calls contractOverviewView. The listener views are
 * kept in fields of their own, so unbind can detach the listeners after the target's fields have
 * been nulled.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class ExpandableWeatherView_ViewBinding<T extends ExpandableWeatherView> implements Unbinder {

    protected T target;
    /**
     * Kept apart from target.mBriefView because unbind nulls that field before it removes this
     * view's listener.
     */
    private View briefViewListenerView;
    private View contractViewListenerView;

    public ExpandableWeatherView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.weather_item_title, "field 'mTitleText'", TextView.class);
        target.mWeatherImage = Utils.findRequiredViewAsType(source, R.id.weather_item_image_weather, "field 'mWeatherImage'", ImageView.class);
        target.mTemperatureText = Utils.findRequiredViewAsType(source, R.id.weather_item_text_temperature, "field 'mTemperatureText'", TextView.class);

        View view;
        // One lookup feeds both the mBriefView field and the click handler, which is why the error
        // text names both.
        view = Utils.findRequiredView(source, R.id.brief_weather_view, "field 'mBriefView' and method 'briefWeatherClicked'");
        target.mBriefView = view;
        briefViewListenerView = view;
        // target is final so the anonymous listener can capture it; the listener forwards to the
        // view's handler for as long as it stays attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.briefWeatherClicked();
            }
        });
        target.mDetailedView = Utils.findRequiredViewAsType(source, R.id.overview_weather_view, "field 'mDetailedView'", DetailedWeatherView.class);

        // The contract view is looked up only to attach a listener; no target field receives it.
        view = Utils.findRequiredView(source, R.id.contract, "method 'contractOverviewView'");
        contractViewListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contractOverviewView();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleText = null;
        target.mWeatherImage = null;
        target.mTemperatureText = null;
        target.mBriefView = null;
        target.mDetailedView = null;

        // Removing each listener also drops the anonymous class and, with it, its captured
        // reference to target.
        briefViewListenerView.setOnClickListener(null);
        briefViewListenerView = null;

        contractViewListenerView.setOnClickListener(null);
        contractViewListenerView = null;

        // Cleared last, so a repeated unbind hits the guard instead of null listener views.
        this.target = null;
    }
}
