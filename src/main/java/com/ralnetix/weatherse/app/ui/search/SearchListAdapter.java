/*
 * Backs the search result list with an in-memory list of Location. addItem appends one row and
 * notifies its insertion, clear empties the list and notifies the removed range, and each bound
 * row passes a tap to the OnSuggestionClickListener with that row's Location.
 */
package com.ralnetix.weatherse.app.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.search.Location;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {
    private List<Location> items = new ArrayList<>();
    /**
     * Receives row taps; SearchListActivity passes itself here.
     */
    private final OnSuggestionClickListener listener;

    public SearchListAdapter(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_list_search_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Location location = items.get(position);
        holder.name.setText(location.getName());
        holder.domain.setText(location.getDomain());
        // The click listener is reset on every bind because holders are recycled, and it captures
        // the Location of the position being bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuggestionClick(location);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(Location item) {
        items.add(item);
        // The new row is always last; for example, the third item added is announced at position
        // 2.
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        // The size is read before clearing, otherwise the removed range would be reported as zero
        // rows.
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * ButterKnife fills name and domain from the row layout when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.suggestion_name)
        TextView name;
        @BindView(R.id.suggestion_domain)
        TextView domain;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(Location location);
    }
}
