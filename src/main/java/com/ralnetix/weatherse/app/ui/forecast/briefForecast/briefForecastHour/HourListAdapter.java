/*
 * Shows a day's hourly forecast as a list with one header row on top, followed by one row per hour
 * in the order the hours were added. The fragment builds the adapter with the day title and the
 * sunrise and sunset text. It then appends hours one at a time through addForecast, and each
 * insert notifies the list. Adapter position 0 maps to the header, and every later position p
 * reads forecasts[p - 1]. A row click passes that hour's Calendar to the listener set by
 * setListener, if one is set.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Hour rows only; the header is not stored here, so the item count is this size plus one.
     */
    private List<BriefHourForecast> forecasts = new ArrayList<>();
    private String dayTitle;
    private String sunrise;
    private String sunset;

    private HourClickListener listener;

    public HourListAdapter(String dayTitle, String sunrise, String sunset) {
        this.dayTitle = dayTitle;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is the header, 1 is an hour row
        switch (viewType){
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_header_forecast_brief_hours,parent,false));
            case 1:
                return new ForecastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_forecast_brief,parent,false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForecastViewHolder){
            final ForecastViewHolder upcomingHolder = (ForecastViewHolder) holder;
            // position 0 is taken by the header
            final BriefHourForecast forecast = forecasts.get(position - 1);
            upcomingHolder.mTimeText.setText(forecast.getTime());
            // The icon is a drawable resource id taken from the forecast item.
            upcomingHolder.mWeatherImage.setImageDrawable(upcomingHolder.mWeatherImage.getResources().getDrawable(forecast.getWeatherIconResource()));
            upcomingHolder.mTempText.setText(forecast.getTemperature());
            // The listener is read at click time, not at bind time, so a listener set after
            // binding still receives clicks.
            upcomingHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HourListAdapter.this.listener != null) {
                        HourListAdapter.this.listener.onHourSelected(forecast.getCalendar());
                    }
                }
            });
            // Always set, so a reused row does not keep the previous row's amount.
            upcomingHolder.mPrecipitationText.setText(forecast.getPrecipitation());
                upcomingHolder.mWindText.setVisibility(View.VISIBLE);
                upcomingHolder.mWindText.setText(forecast.getWind());
        }else if (holder instanceof HeaderViewHolder){
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mDayText.setText(this.dayTitle);
            headerViewHolder.mSunrise.setText(sunrise);
            headerViewHolder.mSunset.setText(sunset);


        }
    }

    @Override
    public int getItemCount() {
        // With three hours added this returns 4: the header at 0 and the hours at 1 to 3.
        return forecasts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    void addForecast(BriefHourForecast forecast){
        forecasts.add(forecast);
        // The new hour sits at list index size - 1, which is adapter position size because of the
        // header; after the first add this notifies position 1.
        notifyItemInserted(forecasts.size());
    }

    void setListener(HourClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row holder for one hour; ButterKnife.bind fills its annotated fields through
     * HourListAdapter$ForecastViewHolder_ViewBinding, which it finds by this class's binary name.
     */
    class ForecastViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.weather_item_title)
        TextView mTimeText;
        @BindView(R.id.weather_item_image_weather)
        ImageView mWeatherImage;
        @BindView(R.id.weather_item_text_temperature)
        TextView mTempText;
        @BindView(R.id.weather_item_text_precipitation)
        TextView mPrecipitationText;
        @BindView(R.id.weather_item_text_wind)
        TextView mWindText;

        public ForecastViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


    }
    class HeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_title_day)
        TextView mDayText;
        @BindView(R.id.text_sunrise)
        TextView mSunrise;
        @BindView(R.id.text_sunset)
        TextView mSunset;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


    }
    /**
     * Receives the Calendar of the clicked hour row; the fragment forwards it to show the detailed
     * forecast.
     */
    interface HourClickListener {
        void onHourSelected(Calendar calendar);
    }


}
