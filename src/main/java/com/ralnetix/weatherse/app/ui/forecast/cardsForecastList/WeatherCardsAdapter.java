/*
 * RecyclerView adapter that shows a growing list of prebuilt views, each wrapped in its own
 * CardView holder. Views are appended with addView, which returns the new index. Binding moves a
 * view into its card, and recycling empties the card again. A rate card in the list can remove
 * itself through the remove listener set when it is bound.
 */
package com.ralnetix.weatherse.app.ui.forecast.cardsForecastList;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnetix.weatherse.app.ui.customViews.RateCardView;

import java.util.ArrayList;
import java.util.List;

class WeatherCardsAdapter extends RecyclerView.Adapter<WeatherCardsAdapter.CardHolder> {

	private List<View> views = new ArrayList<>(4);

	@Override
	public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CardHolder(new CardView(parent.getContext()));
	}

	@Override
	public void onBindViewHolder(final CardHolder holder, int position) {
		View view = views.get(position);
		holder.setContent(view);
		if (view instanceof RateCardView) {
			((RateCardView) view).setRateCardRemoveListener(new RateCardView.RateCardRemoveListener() {
				@Override
				public void onRemove() {
					// Removes by the holder's current position, so earlier removals do not shift
					// the wrong item out.
					views.remove(holder.getAdapterPosition());
					notifyItemRemoved(holder.getAdapterPosition());
				}
			});
		}
	}

	class CardHolder extends RecyclerView.ViewHolder {
		private CardView cardView;

		public CardHolder(View itemView) {
			super(itemView);
			this.cardView = (CardView) itemView;
		}

		void setContent(View content) {
			// A card that already holds content keeps it; content is only cleared on recycling.
			if (cardView.getChildCount() > 0) return;

			if (content.getParent() != null) {
				ViewGroup customViewParent = (ViewGroup) content.getParent();
				customViewParent.removeView(content);
			}
			cardView.addView(content);
		}

		void clearContent() {
			if (cardView.getChildCount() <= 0) return;

			cardView.removeAllViews();
		}
	}

	@Override
	public void onViewRecycled(CardHolder holder) {
		super.onViewRecycled(holder);
		holder.clearContent();
	}

	@Override
	public int getItemCount() {
		return views.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A unique type per position keeps one holder bound to one view.
		return position;
	}

	int addView(View customView) {
		views.add(customView);
		notifyItemInserted(views.size() - 1);
		return views.size() - 1;
	}
}
