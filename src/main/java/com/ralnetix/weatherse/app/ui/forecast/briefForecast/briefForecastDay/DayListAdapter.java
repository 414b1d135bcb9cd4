/*
 * Adapts a growing list of BriefForecastItem values for a RecyclerView with one header row in
 * front. Adapter position 0 is the header and position n shows items.get(n - 1), so getItemCount,
 * onBindViewHolder and addItem all allow for the one-row offset. Rows are appended one at a time
 * through addItem. A tap on a row passes that item's Calendar to the DaySelectionListener given to
 * setListener.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only forecast rows; the header has no entry here.
     */
    private List<BriefForecastItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType(int) only returns 0 or 1; any other view type leaves result null.
        RecyclerView.ViewHolder result = null;
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.view_list_header_forecast_brief_days, parent, false);
                result = new HeaderViewHolder(headerView);
                break;
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_forecast_brief, parent, false);
                result = new ForecastViewHolder(itemView);
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForecastViewHolder) {
            ForecastViewHolder forecastHolder = (ForecastViewHolder) holder;
            // Shifts by one for the header: position 1 reads items.get(0) and position 3 reads
            // items.get(2).
            final BriefForecastItem item = items.get(position - 1);
            forecastHolder.timeText.setText(item.getTime());
            // Resolves the icon resource id through the image view's own Resources.
            forecastHolder.weatherImage.setImageDrawable(forecastHolder.weatherImage.getResources().getDrawable(item.getWeatherIconResource()));
            forecastHolder.tempText.setText(item.getTemperature());
            // Always set, so a reused row does not keep the previous row's amount.
            forecastHolder.precipitationText.setText(item.getPrecipitation());
            // The listener field is read when the row is tapped, not when it is bound, so a
            // listener set later still takes effect; a null listener makes the tap do nothing.
            forecastHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDaySelected(item.getCalendar());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still reports a count of 1 and shows the
        // header.
        return items.size() + 1;
    }

    // position 0 is the header row, all others are forecast rows
    @Override
    public int getItemViewType(int position) {

        return position == 0 ? 0 : 1;

    }

    /**
     * Appends a row and reports it at adapter position items.size(). After the first add, size is
     * 1 and the new row sits at position 1, just below the header. Only the insert is notified, so
     * earlier rows are not rebound.
     */
    public void addItem(BriefForecastItem item) {
        items.add(item);
        notifyItemInserted(items.size());
    }

    /**
     * Stays null until setListener is called; rows tapped before then do nothing.
     */
    private DaySelectionListener listener;

    public void setListener(DaySelectionListener listener) {
        this.listener = listener;
    }

    public interface DaySelectionListener {

        void onDaySelected(Calendar calendar);
    }

    /**
     * Carries only the header view; onBindViewHolder leaves it unchanged.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor looks up the four views, and this adapter never unbinds
     * them.
     */
    class ForecastViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.weather_item_title)
        TextView timeText;

        @BindView(R.id.weather_item_image_weather)
        ImageView weatherImage;

        @BindView(R.id.weather_item_text_temperature)
        TextView tempText;

        @BindView(R.id.weather_item_text_precipitation)
        TextView precipitationText;

        public ForecastViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
