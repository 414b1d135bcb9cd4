// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.components.ComponentBase.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10 * Resources.getSystem().getDisplayMetrics().density;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * In this stand-in the size is in pixels.
     */
    public void setTextSize(float size) {
        // Unbounded here; MPAndroidChart clamps it to 6–24 dp, then converts it to pixels.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
