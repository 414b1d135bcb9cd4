package com.ralnetix.weatherse.app.ui.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds a fixed extra space below every item of a RecyclerView, in pixels as given to the
 * constructor.
 */
public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State state) {
        // Only the bottom offset is set; the other sides keep the values the RecyclerView passes
        // in.
        outRect.bottom = spacing;
    }
}
