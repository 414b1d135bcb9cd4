/*
 * Inflates the rate card layout into itself and binds it with ButterKnife. Each choice method
 * first reports to the rate listener (never → onDismiss, later → onPostpone, now → onRate), then
 * calls remove. Both listeners are optional, and a missing one is simply skipped.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;

/**
 * Card asking the user to rate the app, with never, later and now buttons. Each button reports
 * its choice to the rate listener and then asks to have the card removed.
 */
public class RateCardView extends RelativeLayout {

    private RateCardListener rateCardListener;
    private RateCardRemoveListener removeListener;

    public RateCardView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_card_rate, this);
        // Binding runs after inflation so the inflated child views exist.
        ButterKnife.bind(this);
    }

    public void setRateCardListener(RateCardListener listener) {
        this.rateCardListener = listener;
    }

    public void setRateCardRemoveListener(RateCardRemoveListener listener) {
        this.removeListener = listener;
    }

    void rateNever() {
        if (rateCardListener != null) {
            rateCardListener.onDismiss();
        }
        // Removal is requested even when no rate listener is set, so the card can always be
        // closed.
        remove();
    }

    void rateLater() {
        if (rateCardListener != null) {
            rateCardListener.onPostpone();
        }
        remove();
    }

    void rateNow() {
        if (rateCardListener != null) {
            rateCardListener.onRate();
        }
        remove();
    }

    /**
     * The remove callback fires once per choice; a second tap asks again.
     */
    private void remove() {
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface RateCardListener {
        void onDismiss();

        void onPostpone();

        void onRate();
    }

    public interface RateCardRemoveListener {
        void onRemove();
    }
}
