/*
 * Receives the color confirmed in ChromaDialog.
 */
package com.melrazo.vintagechroma;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
