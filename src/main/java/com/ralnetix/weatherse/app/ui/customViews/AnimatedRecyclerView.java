/*
 * Fades and slides each newly laid-out child up into place with a staggered delay, and swallows
 * touch input until the last child's animation is due to start. onLayout walks the children from
 * animatedCount onward and passes each to animateItemIn. On the final child it posts
 * unlockTouchRunnable and advances animatedCount. dispatchTouchEvent reads the touchUnlocked flag
 * that the runnable sets, and nothing resets it to false.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimatedRecyclerView extends RecyclerView {

    /**
     * Posted through the view's handler, so the flag flips on the UI thread after the delay.
     */
    private final Runnable unlockTouchRunnable = new Runnable() {
        @Override
        public void run() {
            touchUnlocked = true;
        }
    };
    /**
     * Number of child indices already animated; later layout passes start here.
     */
    private int animatedCount = 0;
    private boolean touchUnlocked = false;

    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Until the runnable has run, touch events are consumed without being dispatched.
        return !touchUnlocked || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        // Children animated in an earlier pass are skipped; only indices at or past the previous
        // count move again.
        for (int i = animatedCount; i < childCount; i++) {
            View child = getChildAt(i);
            animateItemIn(child, i);
            if (i == getChildCount() - 1) {
                // With 5 children on the first layout, the delays are 0 to 400 ms and the unlock
                // is posted 400 ms later, when the last item starts moving; animatedCount becomes
                // 5.
                getHandler().postDelayed(unlockTouchRunnable, (i * 100));
                animatedCount = i + 1;
            }
        }
    }

    private void animateItemIn(View view, int position) {
        // Cancelling first keeps an animation that is still running from overriding the fresh
        // start values set below.
        view.animate().cancel();
        // Each item starts 100 px below its place and transparent, then rises and fades in over
        // 300 ms after position × 100 ms.
        int translation = 100;
        view.setTranslationY(translation);
        view.setAlpha(0f);
        view.animate().alpha(1f).translationY(0).setDuration(300)
                .setStartDelay(position * 100);
    }
}
