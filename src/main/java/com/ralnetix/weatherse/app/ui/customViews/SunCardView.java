/*
 * A card that inflates a sun layout into itself and fills it from a DaylightTimes. The sunrise and
 * sunset texts go to two TextViews. The SunView gets the accent arc colour, a sweep ratio from the
 * day's progress and a remaining-time text computed against the current clock, and then starts its
 * sweep. Only a Context constructor exists, so the card is built in code rather than from XML.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.daylight.DaylightTimes;

import java.util.Calendar;

public class SunCardView extends RelativeLayout {

    @BindView(R.id.text_sunrise)
    TextView sunriseView;

    @BindView(R.id.text_sunset)
    TextView sunsetView;

    @BindView(R.id.sun_view)
    SunView sunView;

    public SunCardView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_card_sun, this);
        // Binding must follow inflation, because the bound ids exist only in the inflated layout.
        ButterKnife.bind(this);
        //Obtain ripple drawable.
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        Drawable ripple = ta.getDrawable(0);
        // The drawable is read before recycling, since a recycled TypedArray must not be used
        // again.
        ta.recycle();
        setBackgroundDrawable(ripple);
    }

    public void setSunTimes(DaylightTimes times) {
        sunriseView.setText(times.getSunrise());
        sunsetView.setText(times.getSunset());
        // A colour resource id is passed, which SunView resolves itself. The ratio and text must
        // be set before startSweepAnimation, which captures the target sweep when it is called.
        sunView.setArcColor(R.color.blue_accent_a400)
                .setSweepRatio(times.getProgress())
                .setText(times.formatRemaining(Calendar.getInstance()))
                .startSweepAnimation();
    }
}
