/*
 * Shows a forecast as a list with an optional header row on top, followed by detail rows. Whether
 * a header is set decides every position mapping. getItemViewType returns HEADER only at position
 * 0 with a header. getItemCount adds one for it. onBindViewHolder subtracts that one to reach the
 * items list. setHeader and addItem change the data and report the inserted row, so the list
 * updates without a full refresh.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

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
import java.util.List;

public class DetailedForecastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type codes passed from getItemViewType to onCreateViewHolder.
	 */
	private static final int HEADER = 0;
	private static final int CONTENT = 1;

	/**
	 * Detail rows in arrival order; the header is kept apart, so list indexes never include it.
	 */
	private List<ForecastItem> items = new ArrayList<>(8);
	/**
	 * Null means no header row, which shifts every detail row up by one position.
	 */
	private HeaderInfo header;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stays null for any view type other than the two codes above.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
		case HEADER:
			holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.view_detailed_header, parent, false));
			break;
		case CONTENT:
			holder = new ForecastViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.view_detailed_item, parent, false));
			break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Holders are told apart by class rather than by position, so the branch always matches
		// what onCreateViewHolder built.
		if (holder instanceof ForecastViewHolder) {
			ForecastViewHolder itemHolder = (ForecastViewHolder) holder;
			// position 0 is taken by the header, when one is set
			ForecastItem item = items.get(position - (header == null ? 0 : 1));
			itemHolder.image.setImageDrawable(item.getImage());
			itemHolder.type.setText(item.getType());
			itemHolder.content.setText(item.getContent());
			itemHolder.itemView.setOnClickListener(null);
		} else if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
			headerViewHolder.itemView.setOnClickListener(null);
			// Relies on header being non-null, which holds because a HeaderViewHolder is only made
			// for position 0 while a header exists.
			headerViewHolder.time.setText(header.time);
			headerViewHolder.temperature.setText(header.temperature);
			headerViewHolder.type.setText(header.type);
			// typeImageRes is used as a drawable resource id and resolved against the image view's
			// own resources.
			headerViewHolder.typeImage.setImageDrawable(headerViewHolder.typeImage.getResources().
					getDrawable(header.typeImageRes));
		}
	}

	@Override
	public int getItemCount() {
		// With five items and a header this gives 6; with no header it gives 5.
		return items.size() + (header == null ? 0 : 1);
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0 && header != null) {
			return HEADER;
		}
		return CONTENT;
	}

	/**
	 * Reports a row inserted at position 0, the header's slot.
	 */
	public void setHeader(HeaderInfo header) {
		this.header = header;
		notifyItemInserted(0);
	}

	public void addItem(ForecastItem item) {
		items.add(item);
		// The new row's position, one further down when a header exists: a third item after a
		// header gives 3.
		notifyItemInserted(items.size() - 1 + (header == null ? 0 : 1));
	}

	/**
	 * Values for the header row: three display strings and a drawable resource id for the
	 * condition icon.
	 */
	static class HeaderInfo {
		String time;
		String temperature;
		String type;
		int typeImageRes;

		public HeaderInfo(String time, String temperature, String type, int typeImageRes) {
			this.time = time;
			this.temperature = temperature;
			this.type = type;
			this.typeImageRes = typeImageRes;
		}
	}

	/**
	 * Holds the header row's views, which ButterKnife fills from the inflated view_detailed_header
	 * layout.
	 */
	class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.detailed_time)
		TextView time;

		@BindView(R.id.detailed_temperature)
		TextView temperature;

		@BindView(R.id.detailed_weather_type_text)
		TextView type;

		@BindView(R.id.detailed_weather_type_image)
		ImageView typeImage;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Holds one detail row's icon, label and value views, filled by ButterKnife from
	 * view_detailed_item.
	 */
	class ForecastViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.image_detailed_item_type)
		ImageView image;

		@BindView(R.id.text_detailed_item_type)
		TextView type;

		@BindView(R.id.text_detailed_item_content)
		TextView content;

		public ForecastViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
