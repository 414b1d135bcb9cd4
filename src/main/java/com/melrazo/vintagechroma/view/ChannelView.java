/*
 * Builds one slider row bound to a ColorChannel object it shares with its owner. The constructor
 * seeds the channel from the given color, then fills in the label, the value text and the SeekBar.
 * Every slider move writes the new progress into that same channel before notifying the listener.
 * The owner can therefore read current values through getChannel and recombine them.
 */
package com.melrazo.vintagechroma.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrazo.vintagechroma.IndicatorMode;
import com.melrazo.vintagechroma.R;
import com.melrazo.vintagechroma.colormode.ColorChannel;

/**
 * One channel row: label, slider and the value shown in the indicator mode. Moving the slider
 * updates the channel and notifies the listener.
 */
public class ChannelView extends LinearLayout {

    private final ColorChannel channel;
    /**
     * The listener is optional; with none set, slider moves still update the channel and the text.
     */
    private OnChannelChangedListener listener;

    public interface OnChannelChangedListener {
        void onChannelChanged();
    }

    public ChannelView(ColorChannel channel, int color, final IndicatorMode indicatorMode, Context context) {
        super(context);
        this.channel = channel;
        // The channel is seeded first because the value text and the SeekBar below both read
        // getProgress.
        channel.setProgress(channel.extract(color));

        inflate(context, R.layout.chroma_channel_view, this);
        ((TextView) findViewById(R.id.chroma_channel_label)).setText(channel.getLabelResId());
        final TextView valueView = (TextView) findViewById(R.id.chroma_channel_value);
        valueView.setText(indicatorMode.format(channel.getProgress()));

        SeekBar seekBar = (SeekBar) findViewById(R.id.chroma_channel_seekbar);
        // A maximum of 255 keeps the slider inside the 8-bit range that toColorBits masks to.
        seekBar.setMax(ColorChannel.MAX);
        // The progress is set before the change listener is attached, so the initial value fires
        // no onChannelChanged.
        seekBar.setProgress(channel.getProgress());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes also update the channel
                // and notify.
                ChannelView.this.channel.setProgress(progress);
                valueView.setText(indicatorMode.format(progress));
                if (listener != null) {
                    listener.onChannelChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public ColorChannel getChannel() {
        return channel;
    }

    public void setOnChannelChangedListener(OnChannelChangedListener listener) {
        this.listener = listener;
    }
}
