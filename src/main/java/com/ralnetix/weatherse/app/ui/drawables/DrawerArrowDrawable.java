package com.ralnetix.weatherse.app.ui.drawables;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.view.animation.DecelerateInterpolator;

/**
 * Draws three stroked lines whose ends move along pairs of curves as progress goes from 0 to 1, so
 * the same lines form different icons at each end. Each ArrowSide holds an upper and a lower
 * PathPair; at a given progress each pair gives one point, and the line is drawn between them. The
 * curves are built once in the constructor from coordinates scaled by density over 3. Animations
 * drive progress through setParameter, and each finished animation toggles a vertical mirror of
 * the whole drawing.
 */
public class DrawerArrowDrawable extends Drawable {

  /**
   * Scratch points shared by all three sides; each drawSide call fills and uses them before the
   * next side overwrites them.
   */
  private final float[] startPoint = { 0f, 0f };
  private final float[] endPoint = { 0f, 0f };
  private final Paint paint;
  private final Rect bounds;

  // Half the stroke width
  private final float halfStroke;
  private final ArrowSide topBar;
  private final ArrowSide middleBar;
  private final ArrowSide bottomBar;
  private final int animDuration;
  /**
   * When set, lines get round caps and are shortened by half the stroke at each end so the caps
   * stay within the computed endpoints.
   */
  private final boolean spin;
  /**
   * Working values for adjustEndpoints, held as fields and rewritten on every call.
   */
  private float deltaX;
  private float deltaY;
  private float segmentLength;
  private float shrinkRatio;
  private float offsetRatio;
  private float progress;
  private boolean flipped;

  public DrawerArrowDrawable(Resources resources) {
    this(resources, false);
  }

  public DrawerArrowDrawable(Resources resources, boolean spin) {
    this.spin = spin;

    animDuration = resources.getInteger(android.R.integer.config_mediumAnimTime);

    // convert to dp for a scalable arrow
    final float density = resources.getDisplayMetrics().density;
    // The stroke is 2 dp, so at density 2 it is 4 px wide with a half stroke of 2 px.
    final float strokeWidth = 2f * density;
    halfStroke = strokeWidth / 2f;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    paint.setStrokeCap(spin ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    // Intrinsic size is 23.5 dp square; at density 2 it becomes 47 px after truncation.
    final int size = (int) (23.5F * density);
    bounds = new Rect(0, 0, size, size);
    // set up the paths
    Path p1_f = new Path();
    p1_f.moveTo(5.042f, 20f);
    p1_f.rCubicTo(8.125f, -16.317f, 39.753f, -27.851f, 55.49f, -2.765f);
    Path p1_e = new Path();
    p1_e.moveTo(60.531f, 17.235f);
    p1_e.rCubicTo(11.301f, 18.015f, -3.699f, 46.083f, -23.725f, 43.456f);
    scalePath(p1_f, density);
    scalePath(p1_e, density);
    final PathPair topBarPath1 = new PathPair(p1_f, p1_e);
    Path p2_f = new Path();
    p2_f.moveTo(64.959f, 20f);
    p2_f.rCubicTo(4.457f, 16.750f, 1.512f, 37.982f, -22.557f, 42.699f);
    Path p2_e = new Path();
    p2_e.moveTo(42.402f, 62.699f);
    p2_e.cubicTo(18.333F, 67.418F, 8.807f, 45.646F, 8.807f, 32.823f);
    scalePath(p2_f, density);
    scalePath(p2_e, density);
    final PathPair topBarPath2 = new PathPair(p2_f, p2_e);
    topBar = new ArrowSide(topBarPath1, topBarPath2);
    Path p3_f = new Path();
    p3_f.moveTo(5.042f, 35f);
    p3_f.cubicTo(5.042f, 20.333f, 18.625f, 6.791f, 35f, 6.791f);
    Path p3_e = new Path();
    p3_e.moveTo(35f, 6.791f);
    p3_e.rCubicTo(16.083f, 0F, 26.853f, 16.702f, 26.853f, 28.209f);
    scalePath(p3_f, density);
    scalePath(p3_e, density);
    final PathPair middleBarPath1 = new PathPair(p3_f, p3_e);
    Path p4_f = new Path();
    p4_f.moveTo(64.959f, 35f);
    p4_f.rCubicTo(0f, 10.926f, -8.709f, 26.416f, -29.958f, 26.416f);
    Path p4_e = new Path();
    p4_e.moveTo(35f, 61.416f);
    p4_e.rCubicTo(-7.5f, 0F, -23.946f, -8.211f, -23.946f, -26.416f);
    scalePath(p4_f, density);
    scalePath(p4_e, density);
    final PathPair middleBarPath2 = new PathPair(p4_f, p4_e);
    middleBar = new ArrowSide(middleBarPath1, middleBarPath2);

    Path p5_f = new Path();
    p5_f.moveTo(5.042f, 50f);
    p5_f.cubicTo(2.5f, 43.312f, 0.013f, 26.546f, 9.475f, 17.346f);
    Path p5_e = new Path();
    p5_e.moveTo(9.475f, 17.346f);
    p5_e.rCubicTo(9.462f, -9.200f, 24.188f, -10.353f, 27.326F, -8.245f);
    scalePath(p5_f, density);
    scalePath(p5_e, density);
    final PathPair bottomBarPath1 = new PathPair(p5_f, p5_e);
    Path p6_f = new Path();
    p6_f.moveTo(64.959f, 50f);
    p6_f.rCubicTo(-7.021F, 10.080F, -20.584F, 19.699F, -37.361f, 12.740f);
    Path p6_e = new Path();
    p6_e.moveTo(27.598f, 62.699f);
    p6_e.rCubicTo(-15.723f, -6.521f, -18.800f, -23.543f, -18.800f, -25.642f);
    scalePath(p6_f, density);
    scalePath(p6_e, density);
    final PathPair bottomBarPath2 = new PathPair(p6_f, p6_e);
    bottomBar = new ArrowSide(bottomBarPath1, bottomBarPath2);
  }

  @Override
  public int getIntrinsicHeight() {
    return bounds.height();
  }

  @Override
  public int getIntrinsicWidth() {
    return bounds.width();
  }

  /**
   * Mirrors the canvas vertically while flipped
   */
  @Override
  public void draw(Canvas canvas) {
    if (flipped) {
      canvas.save();
      // Mirrors top to bottom around the centre of the intrinsic size, not the bounds set on the
      // drawable.
      canvas.scale(1F, -1F, getIntrinsicWidth() / 2, getIntrinsicHeight() / 2);
    }
    topBar.drawSide(canvas);
    middleBar.drawSide(canvas);
    bottomBar.drawSide(canvas);
    if (flipped) {
      canvas.restore();
    }
  }

  @Override
  public void setAlpha(int i) {
    paint.setAlpha(i);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * This may be considered boilerplate, however it must have the @Keep annotation to ensure it isn't removed inadvertently by Proguard.
   * @param parameter float value between 1 and 0
   */
  @SuppressWarnings("UnusedDeclaration")
  @Keep
  public void setParameter(float parameter) {
    // Rejects values outside 0..1 with an exception; the decelerate interpolator stays within the
    // range, so the animations never hit this.
    if (parameter > 1.0f || parameter < 0f) {
      throw new IllegalArgumentException("Value must be between 1 and zero inclusive!");
    }
    progress = parameter;
    invalidateSelf();
  }

  public void animateToArrow() {
    // The animation always starts from 0, not from the current progress, so calling this
    // mid-animation restarts it from the start pose.
    if (progress != 1F) {
      animateProgress(0f, 1f);
    }
  }

  public void animateToMenu() {
    // Likewise always starts from 1 when progress is not already 0.
    if (progress != 0F) {
      animateProgress(1F, 0f);
    }
  }

  public void setFlipped(boolean flipped) {
    this.flipped = flipped;
    invalidateSelf();
  }

  private static void scalePath(Path path, float scale) {
    // Coordinates are authored for density 3, so that density needs no transform; at density 2
    // each coordinate is scaled by 2/3, turning 60 into 40 px.
    if (scale != 3f) {
      Matrix matrix = new Matrix();
      matrix.setScale(scale / 3f, scale / 3f, 0F, 0F);
      path.transform(matrix);
    }
  }

  private void animateProgress(float from, float to) {
    // The property name "parameter" is resolved to setParameter by reflection, which is why that
    // setter is kept.
    final ObjectAnimator anim = ObjectAnimator.ofFloat(this, "parameter", from, to);
    anim.setDuration(animDuration);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.start();
    anim.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Every run that reaches its end toggles the mirror, so its state alternates with each
        // finished animation.
        setFlipped(!flipped);
      }
    });
  }

  /**
   * Inner class so it can read progress, spin and paint from the drawable directly.
   */
  private class ArrowSide {
    private final PathPair upperPath;
    private final PathPair lowerPath;

    private ArrowSide(PathPair upper, PathPair lower) {
      upperPath = upper;
      lowerPath = lower;
    }

    private void drawSide(final Canvas canvas) {
      // Both ends of the line use the same progress, so all three lines move in step.
      upperPath.getPointAt(progress, startPoint);
      lowerPath.getPointAt(progress, endPoint);
      // Shorten both ends of the line by half the stroke width
      if (spin) {
        adjustEndpoints();
      }
      canvas.drawLine(startPoint[0], startPoint[1], endPoint[0], endPoint[1], paint);
    }

    private void adjustEndpoints() {
      deltaX = endPoint[0] - startPoint[0];
      deltaY = endPoint[1] - startPoint[1];
      segmentLength = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
      // Moves the start forward and the end back by half a stroke each: a 10 px line with a half
      // stroke of 1 is drawn 8 px long, and the round caps extend it back to 10.
      shrinkRatio = (segmentLength - halfStroke) / segmentLength;
      offsetRatio = halfStroke / segmentLength;
      startPoint[0] = endPoint[0] - deltaX * shrinkRatio;
      startPoint[1] = endPoint[1] - deltaY * shrinkRatio;
      endPoint[0] = endPoint[0] - deltaX * offsetRatio;
      endPoint[1] = endPoint[1] - deltaY * offsetRatio;
    }
  }

  private static class PathPair {
    private final PathMeasure firstMeasure;
    private final PathMeasure secondMeasure;
    private final float firstLength;
    private final float secondLength;

    private PathPair(final Path first, final Path second) {
      firstMeasure = new PathMeasure(first, false);
      secondMeasure = new PathMeasure(second, false);
      firstLength = firstMeasure.getLength();
      secondLength = secondMeasure.getLength();
    }
    /**
     * Splits progress evenly between the two paths by length fraction: p = 0.25 is halfway along
     * the first path, and p = 0.75 is halfway along the second.
     */
    private void getPointAt(float p, float[] point) {
      if (p <= 0.5F) {
        firstMeasure.getPosTan(firstLength * 2F * p, point, null);
      } else {
        secondMeasure.getPosTan(secondLength * (2F * (p - .5F)), point, null);
      }
    }
  }
}
