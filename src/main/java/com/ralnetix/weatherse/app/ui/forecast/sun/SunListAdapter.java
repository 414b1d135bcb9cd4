/*
 * Shows daylight rows in a RecyclerView, one row per DaylightTimes, with a weekday name, a sunrise
 * text and a sunset text. Rows are only ever appended through addItem, which reports the single
 * new position to the RecyclerView. The weekday names passed to the constructor are looked up with
 * each item's day-of-week value.
 */
package com.ralnetix.weatherse.app.ui.forecast.sun;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.daylight.DaylightTimes;

import java.util.ArrayList;
import java.util.List;

public class SunListAdapter extends RecyclerView.Adapter<SunListAdapter.ViewHolder> {
    /**
     * Starts with room for 12 entries, the number of days SunPresenterImpl requests; the list
     * still grows if more arrive.
     */
    private List<DaylightTimes> items = new ArrayList<>(12);
    private final String[] days;

    /**
     * class constructor
     * @param days array of weekday names used in current locale
     */
    public SunListAdapter(String[] days) {
        this.days = days;
    }

    @Override
    public SunListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_sun_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SunListAdapter.ViewHolder holder, int position) {
        // A recycled row may still carry a listener, so it is cleared and rows do nothing on
        // click.
        holder.itemView.setOnClickListener(null);
        DaylightTimes item = items.get(position);
        // getDayOfWeek must be a valid index into days, or this throws
        // ArrayIndexOutOfBoundsException.
        holder.day.setText(days[item.getDayOfWeek()]);
        holder.sunrise.setText(item.getSunrise());
        holder.sunset.setText(item.getSunset());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * @param item - {@link DaylightTimes} to add to list
     */
    public void addItem(DaylightTimes item) {
        items.add(item);
        // The new item is always at the last index, e.g. after the third add the size is 3 and
        // position 2 is inserted.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * View holder for the sun times of a single day.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sun_time) TextView day;
        @BindView(R.id.text_sunrise) TextView sunrise;
        @BindView(R.id.text_sunset) TextView sunset;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
