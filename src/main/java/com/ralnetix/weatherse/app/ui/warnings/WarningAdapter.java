/*
 * Lists one summary row followed by one row per warning, with every row using the same item layout
 * and AlertViewHolder. Positions are shifted by one: position 0 shows the summary and position n
 * shows warnings.get(n - 1). The adapter keeps the summary and list it was built with and has no
 * setter, so new data needs a new adapter.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.warning.Warning;
import com.ralnetix.weatherse.warning.WarningSummary;

import java.util.List;

public class WarningAdapter extends RecyclerView.Adapter {

    private WarningSummary summary;
    private List<Warning> warnings;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AlertViewHolder.
        bindAlertViewHolder((AlertViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlertViewHolder(parent, viewType);
    }

    public WarningAdapter(WarningSummary summary, List<Warning> warnings) {
        this.summary = summary;
        this.warnings = warnings;
    }

    public AlertViewHolder createAlertViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_warning_item, parent, false);
        return new AlertViewHolder(v);
    }

    // The first row shows the summary, the following rows the single warnings.
    public void bindAlertViewHolder(AlertViewHolder holder, int position) {
        // The summary row clears the location and hides the header. The else branch makes the
        // header visible again, which a recycled holder needs after showing the summary.
        if (position == 0) {
            holder.location.setText(null);
            holder.content.setText(summary.getText());
            holder.header.setVisibility(View.GONE);
        } else {
            // Example: position 3 shows warnings.get(2).
            Warning warning = warnings.get(position - 1);
            holder.location.setText(warning.getLocation());
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(warning.getHeader());
            holder.content.setText(warning.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the summary: 4 warnings give 5 rows, and an empty list still shows the
        // summary row.
        return warnings.size() + 1;
    }

    class AlertViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.warning_location)
        TextView location;
        @BindView(R.id.warning_header)
        TextView header;
        @BindView(R.id.warning_content)
        TextView content;

        public AlertViewHolder(View view) {
            super(view);
            // Fills location, header and content through the matching view binding class.
            ButterKnife.bind(this, view);
        }
    }
}
