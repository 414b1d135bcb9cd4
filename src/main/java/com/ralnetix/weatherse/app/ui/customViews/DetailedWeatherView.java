package com.ralnetix.weatherse.app.ui.customViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;

/**
 * Detailed view of weather information.
 */
public class DetailedWeatherView extends RelativeLayout {

    @BindView(R.id.image_weather_type)
    ImageView mWeatherTypeImage;

    @BindView(R.id.text_headline)
    TextView mHeadlineText;

    @BindView(R.id.text_precipitation_amount)
    TextView mPrecipitationAmountText;

    @BindView(R.id.text_temperature)
    TextView mTemperatureText;

    @BindView(R.id.text_wind)
    TextView mWindText;

    @BindView(R.id.text_weather_type)
    TextView mWeatherTypeText;

    @BindView(R.id.text_thunder)
    TextView mThunderText;

    private Context context;

    public DetailedWeatherView(Context context) {
        super(context);
        init(context);
    }

    public DetailedWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailedWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailedWeatherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    private void init(Context ctx) {
        // The layout is inflated into this view, so the bound children exist only after this call.
        // ButterKnife.bind must therefore come after it.
        LayoutInflater.from(ctx).inflate(R.layout.view_detailed_weather, this);
        final int padding = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        this.setPadding(padding, padding, padding, padding);
        ButterKnife.bind(this);
        context = getContext();
        //Obtain ripple drawable.
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray ta = ctx.obtainStyledAttributes(attrs);
        Drawable ripple = ta.getDrawable(0);
        ta.recycle();
        // Uses the first and only entry of the one-attribute array.
        setBackgroundDrawable(ripple);
    }

    /**
     * Set weather headline.
     *
     * @param headline headline string.
     * @return this view.
     */
    public DetailedWeatherView setHeadline(String headline) {
        mHeadlineText.setText(headline);
        return this;
    }

    /**
     * Set weather icon from drawable id.
     *
     * @param iconRes drawable id.
     * @return this view.
     */
    public DetailedWeatherView setWeatherIcon(int iconRes) {
        // iconRes must be a drawable resource id. Resources throws NotFoundException for an
        // unknown id.
        mWeatherTypeImage.setImageDrawable(context.getResources().getDrawable(iconRes));
        return this;
    }

    /**
     * Set weather type text.
     *
     * @param textRes text resource.
     * @return this view.
     */
    public DetailedWeatherView setWeatherTypeText(int textRes) {
        // textRes must be a string resource id and is resolved through the cached context.
        mWeatherTypeText.setText(context.getString(textRes));
        return this;
    }

    /**
     * Set temperature string.
     *
     * @param temperature temperature string.
     * @return this view.
     */
    public DetailedWeatherView setTemperature(String temperature) {
        mTemperatureText.setText(temperature);
        return this;
    }

    /**
     * Set precipitation string.
     *
     * @param precipitation precipitation amount string.
     * @return this view.
     */
    public DetailedWeatherView setPrecipitation(String precipitation) {
        mPrecipitationAmountText.setText(precipitation);
        return this;
    }

    /**
     * Set wind string.
     *
     * @param wind wind string.
     * @return this view.
     */
    public DetailedWeatherView setWind(String wind) {
        mWindText.setText(wind);
        return this;
    }

    /**
     * Set thunder string. If empty string no thunder is present, otherwise the string is shown.
     *
     * @param thunder thunder amount string.
     * @return this view.
     */
    public DetailedWeatherView setThunder(String thunder) {
        // thunder must not be null, since equals is called on it. Visibility is only ever set to
        // VISIBLE here, so an empty string changes nothing and the initial visibility comes from
        // the layout.
        if (!thunder.equals("")) {
            mThunderText.setVisibility(VISIBLE);
            mThunderText.setText(thunder);
        }
        return this;
    }
}
