package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnetix.weatherse.app.R;

/**
 * Expandable weather view.
 */
public class ExpandableWeatherView extends LinearLayout {

    @BindView(R.id.weather_item_title)
    TextView mTitleText;

    @BindView(R.id.weather_item_text_temperature)
    TextView mTemperatureText;

    @BindView(R.id.weather_item_image_weather)
    ImageView mWeatherImage;

    @BindView(R.id.brief_weather_view)
    View mBriefView;

    @BindView(R.id.overview_weather_view)
    DetailedWeatherView mDetailedView;

    private Context context;

    public ExpandableWeatherView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.view_expandable_weather, this);
        // Binding must follow the inflate so mDetailedView is set before it is styled below.
        ButterKnife.bind(this);
        context = ctx;
        //Obtain ripple drawable.
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray ta = ctx.obtainStyledAttributes(attrs);
        Drawable ripple = ta.getDrawable(0);
        // The ripple and padding go on the detail view, not on this layout, and replace whatever
        // padding the detail view set for itself.
        mDetailedView.setBackgroundDrawable(ripple);
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        mDetailedView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Set title string.
     *
     * @param title item title.
     * @return this view.
     */
    public ExpandableWeatherView setTitle(String title) {
        mTitleText.setText(title);
        return this;
    }

    /**
     * Set current weather image.
     *
     * @param imageRes drawable resource image.
     * @return this view.
     */
    public ExpandableWeatherView setWeatherImage(int imageRes) {
        mWeatherImage.setImageDrawable(getResources().getDrawable(imageRes));
        return this;
    }

    /**
     * Set current temperature string.
     *
     * @param temperature temperature string.
     * @return this view.
     */
    public ExpandableWeatherView setTemperature(String temperature) {
        mTemperatureText.setText(temperature);
        return this;
    }

    /**
     * Set click listener for detail clicks.
     *
     * @param listener listener for detail clicks.
     * @return this view.
     */
    public ExpandableWeatherView setOnDetailClickListener(View.OnClickListener listener) {
        mDetailedView.setOnClickListener(listener);
        return this;
    }

    /**
     * Get the detail view.
     */
    public DetailedWeatherView getDetailedView() {
        return mDetailedView;
    }

    /**
     * Brief view clicked handler, bound to butter knife.
     */
    @OnClick(R.id.brief_weather_view)
    void briefWeatherClicked() {
        //Hide brief view.
        mBriefView.setVisibility(GONE);
        runAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_contract_slide_up), mBriefView);
        //Show detail view.
        mDetailedView.setVisibility(VISIBLE);
        runAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_expand_slide_down), mDetailedView);
    }

    /**
     * Detail view contract view clicked.
     */
    @OnClick(R.id.contract)
    void contractOverviewView() {
        //Hide detail view.
        mDetailedView.setVisibility(GONE);
        runAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_contract_slide_up), mDetailedView);
        //Show brief view.
        mBriefView.setVisibility(VISIBLE);
        runAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_expand_slide_down), mBriefView);

    }

    /**
     * A null animation or view is ignored. reset rewinds the animation so a reused instance starts
     * from the beginning, and clearAnimation drops any animation still running on the view.
     */
    private static void runAnimation(Animation animation, View view) {
        if (animation != null) {
            animation.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(animation);
            }
        }
    }
}
