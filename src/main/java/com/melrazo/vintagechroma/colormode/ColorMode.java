/*
 * Each constant hands out a Mode that splits a color into ColorChannels and joins them back into
 * an int. getChannels gives fresh channels at bit shifts 24 (alpha, ARGB only), 16, 8 and 0.
 * evaluateColor ORs each channel's masked progress into place.
 */
package com.melrazo.vintagechroma.colormode;

import com.melrazo.vintagechroma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RGB picks opaque colors; ARGB adds an alpha channel in front of red, green and blue.
 */
public enum ColorMode {
    RGB(false),
    ARGB(true);

    private final boolean withAlpha;

    ColorMode(boolean withAlpha) {
        this.withAlpha = withAlpha;
    }

    public Mode getMode() {
        // A new Mode is built on every call, and each getChannels call creates new channel
        // objects.
        return new Mode(withAlpha);
    }

    public static class Mode {
        private final boolean withAlpha;

        Mode(boolean withAlpha) {
            this.withAlpha = withAlpha;
        }

        public List<ColorChannel> getChannels() {
            List<ColorChannel> channels = new ArrayList<>();
            if (withAlpha) {
                channels.add(new ColorChannel(R.string.chroma_channel_alpha, 24));
            }
            channels.add(new ColorChannel(R.string.chroma_channel_red, 16));
            channels.add(new ColorChannel(R.string.chroma_channel_green, 8));
            channels.add(new ColorChannel(R.string.chroma_channel_blue, 0));
            return channels;
        }

        public int evaluateColor(List<ColorChannel> channels) {
            // RGB starts from 0xFF000000 so its result is always opaque, while ARGB starts from 0
            // and lets its alpha channel fill the top byte. Example: RGB with red 255, green 128
            // and blue 0 gives 0xFF000000 | 0xFF0000 | 0x8000 = 0xFFFF8000.
            int color = withAlpha ? 0 : 0xFF000000;
            for (ColorChannel channel : channels) {
                color |= channel.toColorBits();
            }
            return color;
        }
    }
}
