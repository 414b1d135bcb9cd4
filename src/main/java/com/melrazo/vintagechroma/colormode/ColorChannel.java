package com.melrazo.vintagechroma.colormode;

/**
 * One 8-bit channel of a color: its label, its bit position in an ARGB int and its current value.
 */
public class ColorChannel {
    public static final int MAX = 255;

    private final int labelResId;
    private final int shift;
    private int progress;

    public ColorChannel(int labelResId, int shift) {
        this.labelResId = labelResId;
        this.shift = shift;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int extract(int color) {
        return (color >> shift) & MAX;
    }

    int toColorBits() {
        return (progress & MAX) << shift;
    }
}
