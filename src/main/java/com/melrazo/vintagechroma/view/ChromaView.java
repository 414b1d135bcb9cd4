/*
 * Builds a colour picker inside a RelativeLayout: it inflates a layout with a swatch, a channel
 * container and a button bar, then adds one ChannelView for each channel that the colour mode's
 * getMode().getChannels() returns. Every ChannelView shares one listener. On any change it
 * collects the channel from every view, asks the mode to evaluate them into a colour, stores that
 * in currentColor and repaints the swatch. setActionListener wires the confirm and cancel buttons
 * to report that stored colour, or hides the bar when passed null.
 */
package com.melrazo.vintagechroma.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrazo.vintagechroma.IndicatorMode;
import com.melrazo.vintagechroma.R;
import com.melrazo.vintagechroma.colormode.ColorChannel;
import com.melrazo.vintagechroma.colormode.ColorMode;

import java.util.ArrayList;
import java.util.List;

public class ChromaView extends RelativeLayout {

    public static final ColorMode DEFAULT_COLOR_MODE = ColorMode.RGB;
    public static final IndicatorMode DEFAULT_INDICATOR_MODE = IndicatorMode.DECIMAL;

    private final ColorMode colorMode;
    private IndicatorMode indicatorMode;
    /**
     * Starts as the constructor's initial colour and is replaced on every channel change; it is
     * what getCurrentColor returns and what onConfirm receives.
     */
    private int currentColor;

    public interface ActionListener {
        void onConfirm(int color);
        void onCancel();
    }

    public ChromaView(int initialColor, ColorMode colorMode, IndicatorMode indicatorMode, Context context) {
        super(context);
        this.indicatorMode = indicatorMode;
        this.colorMode = colorMode;
        this.currentColor = initialColor;
        // The fields are assigned first because initViews reads colorMode, currentColor and
        // indicatorMode while building the children.
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.chroma_view, this);
        // Lets child views draw into this view's padding area instead of being clipped at it.
        setClipToPadding(false);

        final View colorView = findViewById(R.id.color_view);
        colorView.setBackgroundColor(currentColor);

        List<ColorChannel> colorChannels = colorMode.getMode().getChannels();

        final List<ChannelView> channelViews = new ArrayList<>();
        for (ColorChannel c : colorChannels) {
            // Each ChannelView gets the starting colour and the indicator mode, and channelViews
            // keeps the same order as the mode's channel list.
            channelViews.add(new ChannelView(c, currentColor, indicatorMode, getContext()));
        }

        final ChannelView.OnChannelChangedListener channelChangedListener = new ChannelView.OnChannelChangedListener() {
            @Override
            public void onChannelChanged() {
                // The channels are read fresh from every view on each change, so evaluateColor
                // receives them in the mode's channel order with the latest values.
                List<ColorChannel> chn = new ArrayList<>();
                for (ChannelView w : channelViews) {
                    chn.add(w.getChannel());
                }
                currentColor = colorMode.getMode().evaluateColor(chn);
                colorView.setBackgroundColor(currentColor);
            }
        };

        final ViewGroup channelsContainer = (ViewGroup)findViewById(R.id.channel_container);
        for (ChannelView c : channelViews) {
            channelsContainer.addView(c);
            // The params are read only after addView, because the container assigns them then; the
            // cast requires channel_container to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) c.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.channel_view_margin_top);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.channel_view_margin_bottom);
            c.setOnChannelChangedListener(channelChangedListener);
        }
    }

    public ColorMode getColorMode() {
        return colorMode;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public IndicatorMode getIndicatorMode() {
        return indicatorMode;
    }

    public void setActionListener(final ActionListener listener) {
        LinearLayout buttonBar = (LinearLayout) findViewById(R.id.button_bar);
        Button positiveButton = (Button)buttonBar.findViewById(R.id.positive_button);
        Button negativeButton = (Button)buttonBar.findViewById(R.id.negative_button);

        // With a non-null listener the bar is shown and both buttons are bound; with null the bar
        // is hidden and both click handlers are cleared, so an earlier listener stops being
        // called.
        if (listener != null) {
            buttonBar.setVisibility(VISIBLE);
            positiveButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentColor is read at click time, so the confirmed colour includes every
                    // channel change made after the listener was set.
                    listener.onConfirm(currentColor);
                }
            });

            negativeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel();
                }
            });
        } else {
            buttonBar.setVisibility(GONE);
            positiveButton.setOnClickListener(null);
            negativeButton.setOnClickListener(null);
        }
    }

}
