/*
 * Fills SunCardView's sunrise, sunset and sun views from source by id, with each view's type
 * checked, and nulls them on unbind. A second unbind throws, because target has been cleared.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class SunCardView_ViewBinding<T extends SunCardView> implements Unbinder {

    protected T target;

    public SunCardView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from source or the view has another type.
        target.sunriseView = Utils.findRequiredViewAsType(source, R.id.text_sunrise, "field 'sunriseView'", TextView.class);
        target.sunsetView = Utils.findRequiredViewAsType(source, R.id.text_sunset, "field 'sunsetView'", TextView.class);
        target.sunView = Utils.findRequiredViewAsType(source, R.id.sun_view, "field 'sunView'", SunView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sunriseView = null;
        target.sunsetView = null;
        target.sunView = null;

        this.target = null;
    }
}
