package com.melrazo.vintagechroma;

/**
 * How the value of each channel is shown next to its slider.
 */
public enum IndicatorMode {
    DECIMAL,
    HEX;

    public String format(int value) {
        return this == HEX ? String.format("%02X", value) : String.valueOf(value);
    }
}
