/*
 * Wires RadarFragment to its layout by finding the overlay image, background, time text, seek bar
 * and play button by id. It also reads the short animation time from resources. The overlay and
 * the button get click listeners that call onRadarImageClick and fabClicked. The binding keeps
 * those two views so unbind can remove their listeners as well as null the fields. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.ralnetix.weatherse.app.ui.radar;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnetix.weatherse.app.R;

public class RadarFragment_ViewBinding<T extends RadarFragment> implements Unbinder {
  protected T target;

  private View overlayClickView;
  private View fabClickView;

  public RadarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View overlayView;
    // One lookup serves both the field and the click binding, so the error text names both.
    target.mRadarImageView = Utils.castView(overlayView = Utils.findRequiredView(source, R.id.radarOverlayImage, "field 'mRadarImageView' and method 'onRadarImageClick'"), R.id.radarOverlayImage, "field 'mRadarImageView'", ImageView.class);
    overlayClickView = overlayView;
    // ButterKnife's DebouncingOnClickListener ignores another click until the current one has been
    // handled, so a fast double tap does not toggle twice.
    overlayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadarImageClick();
      }
    });
    target.mRadarBackground = Utils.findRequiredViewAsType(source, R.id.background_radar, "field 'mRadarBackground'", ImageView.class);
    target.mRadarDateText = Utils.findRequiredViewAsType(source, R.id.radar_date_text, "field 'mRadarDateText'", TextView.class);
    target.mRadarSeekbar = Utils.findRequiredViewAsType(source, R.id.radar_selecter_seekbar, "field 'mRadarSeekbar'", SeekBar.class);

    View fabView;
    target.mFab = Utils.castView(fabView = Utils.findRequiredView(source, R.id.radar_fab, "field 'mFab' and method 'fabClicked'"), R.id.radar_fab, "field 'mFab'", FloatingActionButton.class);
    fabClickView = fabView;
    fabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fabClicked();
      }
    });

    // Fills the value declared with @BindInt, used as the duration of every fade.
    target.mShortAnimationTime = source.getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadarImageView = null;
    target.mRadarBackground = null;
    target.mRadarDateText = null;
    target.mRadarSeekbar = null;
    target.mFab = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    overlayClickView.setOnClickListener(null);
    overlayClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;

    this.target = null;
  }
}
