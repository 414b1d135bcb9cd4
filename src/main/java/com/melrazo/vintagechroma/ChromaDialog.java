/*
 * Wraps a ChromaView in a DialogFragment. The Builder collects the initial color, both modes and
 * the listener, and create() passes them on. The color and mode ordinals go into the fragment
 * arguments, and the listener is set straight on the instance. onCreateDialog rebuilds the view
 * from saved state when there is any, otherwise from the arguments. onSaveInstanceState writes the
 * view's current values under the same keys, so after recreation the last shown color wins over
 * the initial one.
 */
package com.melrazo.vintagechroma;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melrazo.vintagechroma.colormode.ColorMode;
import com.melrazo.vintagechroma.view.ChromaView;

/**
 * Shows a ChromaView in a dialog. Confirming passes the picked color to the listener, cancelling
 * only closes the dialog. The color and modes survive recreation; the listener does not.
 */
public class ChromaDialog extends DialogFragment {
    /**
     * These keys are shared by the arguments and the saved state, so onCreateDialog can read
     * either bundle the same way.
     */
    private static final String ARG_COLOR = "arg_color";
    private static final String ARG_COLOR_MODE = "arg_color_mode";
    private static final String ARG_INDICATOR_MODE = "arg_indicator_mode";

    private OnColorSelectedListener listener;
    private ChromaView chromaView;

    private static ChromaDialog newInstance(int initialColor, ColorMode colorMode, IndicatorMode indicatorMode) {
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, initialColor);
        // Enums are stored by ordinal and read back with values()[ordinal]. Reordering either
        // enum's constants would change what already saved values mean.
        args.putInt(ARG_COLOR_MODE, colorMode.ordinal());
        args.putInt(ARG_INDICATOR_MODE, indicatorMode.ordinal());
        ChromaDialog dialog = new ChromaDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state takes precedence so a rotated dialog keeps the user's edits instead of
        // resetting to the initial color.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        chromaView = new ChromaView(state.getInt(ARG_COLOR),
                ColorMode.values()[state.getInt(ARG_COLOR_MODE)],
                IndicatorMode.values()[state.getInt(ARG_INDICATOR_MODE)],
                getActivity());
        chromaView.setActionListener(new ChromaView.ActionListener() {
            @Override
            public void onConfirm(int color) {
                // After recreation the listener is null, because it is not kept in any bundle, so
                // confirm then only dismisses.
                if (listener != null) {
                    listener.onColorSelected(color);
                }
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(chromaView).create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values are read from the live view, so the slider positions are saved rather than
        // the original arguments.
        outState.putInt(ARG_COLOR, chromaView.getCurrentColor());
        outState.putInt(ARG_COLOR_MODE, chromaView.getColorMode().ordinal());
        outState.putInt(ARG_INDICATOR_MODE, chromaView.getIndicatorMode().ordinal());
    }

    public static class Builder {
        /**
         * The default is opaque black: alpha 0xFF and red, green and blue all 0.
         */
        private int initialColor = 0xFF000000;
        private ColorMode colorMode = ChromaView.DEFAULT_COLOR_MODE;
        private IndicatorMode indicatorMode = ChromaView.DEFAULT_INDICATOR_MODE;
        private OnColorSelectedListener listener;

        public Builder initialColor(int initialColor) {
            this.initialColor = initialColor;
            return this;
        }

        public Builder colorMode(ColorMode colorMode) {
            this.colorMode = colorMode;
            return this;
        }

        public Builder indicatorMode(IndicatorMode indicatorMode) {
            this.indicatorMode = indicatorMode;
            return this;
        }

        public Builder onColorSelected(OnColorSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ChromaDialog create() {
            ChromaDialog dialog = newInstance(initialColor, colorMode, indicatorMode);
            // Assigned directly because a listener cannot go into the arguments Bundle.
            dialog.listener = listener;
            return dialog;
        }
    }
}
