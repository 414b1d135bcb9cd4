package com.ralnetix.weatherse.app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Animates RecyclerView items: added items slide up from below the screen, and removed items slide
 * off to the right while fading out. Screen size is read once from the default display and cached
 * in two fields. Each animation reports its finish to the base animator from an end listener.
 */
public class SlideItemAnimator extends DefaultItemAnimator {

    private int cachedHeight = 0;
    private int cachedWidth = 0;

    @Override
    public boolean canReuseUpdatedViewHolder(final RecyclerView.ViewHolder holder) {
        // Returning true makes change animations reuse the same holder instead of cross-fading
        // between old and new views.
        return true;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        slideIn(holder);
        // The slide has already been started, so false tells the base class that
        // runPendingAnimations needs no call for this add.
        return false;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        holder.itemView.animate()
                .translationX(getScreenWidth(holder.itemView.getContext()))
                .alpha(0.0f)
                .setInterpolator(new AccelerateInterpolator(3.0f))
                .setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dispatchRemoveFinished(holder);
                    }
                }).start();
        // true tells the base class the removal is pending; the finish is dispatched when the 100
        // ms animation ends.
        return true;
    }

    private void slideIn(final RecyclerView.ViewHolder holder) {
        final int screenHeight = getScreenHeight(holder.itemView.getContext());

        // Start below the screen and slide up into place
        holder.itemView.setTranslationY(screenHeight);
        holder.itemView.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dispatchAddFinished(holder);
                    }
                }).start();
    }

    /**
     * A value of 0 marks "not measured". The first call stores the width too, so a later
     * getScreenWidth reads the cache.
     */
    private int getScreenHeight(Context c) {
        if (cachedHeight == 0) {
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cachedHeight = size.y;
            cachedWidth = size.x;
        }
        return cachedHeight;
    }


    /**
     * Fills only the width; cachedHeight is left for getScreenHeight.
     */
    private int getScreenWidth(Context c) {
        if (cachedWidth == 0) {
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cachedWidth = size.x;
        }
        return cachedWidth;
    }
}
