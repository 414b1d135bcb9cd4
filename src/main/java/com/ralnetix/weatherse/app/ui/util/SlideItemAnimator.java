package com.ralnetix.weatherse.app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ak;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class SlideItemAnimator extends ak {

    private int cachedHeight = 0;
    private int cachedWidth = 0;

    @Override
    public boolean h(final RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public boolean b(final RecyclerView.ViewHolder holder) {
        slideIn(holder);
        return false;
    }

    @Override
    public boolean a(final RecyclerView.ViewHolder holder) {
        holder.a.animate()
                .translationX(getScreenWidth(holder.a.getContext()))
                .alpha(0.0f)
                .setInterpolator(new AccelerateInterpolator(3.0f))
                .setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        i(holder);
                    }
                }).start();
        return true;
    }

    private void slideIn(final RecyclerView.ViewHolder holder) {
        final int screenHeight = getScreenHeight(holder.a.getContext());

        // Start below the screen and slide up into place
        holder.a.setTranslationY(screenHeight);
        holder.a.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        k(holder);
                    }
                }).start();
    }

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
