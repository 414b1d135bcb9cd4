/*
 * Connects the three rating buttons of a RateCardView to its rateNever, rateLater and rateNow
 * methods; no target fields are set. Each button is looked up by id, remembered in a field of its
 * own and given a debouncing click listener that forwards to the target. unbind removes all three
 * listeners and clears the references, so a second call throws.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class RateCardView_ViewBinding<T extends RateCardView> implements Unbinder {

    protected T target;

    /**
     * These references exist so unbind can detach the listeners it set.
     */
    private View neverButton;
    private View laterButton;
    private View nowButton;

    public RateCardView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and its message names the
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.button_rate_never, "method 'rateNever'");
        neverButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rateNever();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rate_later, "method 'rateLater'");
        laterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rateLater();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rate_now, "method 'rateNow'");
        nowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rateNow();
            }
        });
    }

    @Override
    public void unbind() {
        // Here the field itself is checked, not a local copy; setting it to null at the end makes
        // this check fail on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        neverButton.setOnClickListener(null);
        neverButton = null;

        laterButton.setOnClickListener(null);
        laterButton = null;

        nowButton.setOnClickListener(null);
        nowButton = null;

        target = null;
    }
}
