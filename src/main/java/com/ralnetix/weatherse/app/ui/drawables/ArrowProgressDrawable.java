/*
 * Draws a white shape that morphs between two bars and one triangle as progress runs from 0 to 1,
 * while the canvas turns a quarter turn. Each call to startAnimation animates progress over the
 * full range in one direction; once a run finishes uncancelled, reversed flips, so the next run
 * goes back and keeps turning the same way. animateToStart and animateToEnd start a run only when
 * the current direction matches the requested one. draw relies on onBoundsChange having set the
 * width and height.
 */
package com.ralnetix.weatherse.app.ui.drawables;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

public class ArrowProgressDrawable extends Drawable {
  /**
   * Lets ObjectAnimator drive progress through the private accessors, so each animation frame
   * redraws via setProgress.
   */
  private static final Property<ArrowProgressDrawable, Float> PROGRESS_PROPERTY = new Property<ArrowProgressDrawable, Float>(
      Float.class, "progress") {
    @Override
    public Float get(ArrowProgressDrawable object) {
      return object.getProgress();
    }

    @Override
    public void set(ArrowProgressDrawable object, Float value) {
      object.setProgress(value);
    }
  };

  private final RectF bounds;
  /**
   * Shape sizes are fixed in dp: the gap is 8, the arrow height 24 and the bar thickness 6,
   * converted to pixels for this display.
   */
  private final float gap;
  private final float arrowHeight;
  private final float thickness;
  private final Path firstPath = new Path();
  private final Path secondPath = new Path();
  private final Paint paint = new Paint();
  private float progress;
  private float width;
  private float height;
  private boolean reversed;

  private AnimatorSet animatorSet;
  private int duration;

  public ArrowProgressDrawable(Context context) {
    Resources resources = context.getResources();

    bounds = new RectF();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.WHITE);

    gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
        resources.getDisplayMetrics());
    arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
        resources.getDisplayMetrics());
    thickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
        resources.getDisplayMetrics());

    // A zero-length run moves straight to progress 1, and once it ends reversed becomes true; only
    // later runs use the short system animation time read next.
    duration = 0;
    startAnimation();
    duration = resources.getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    this.bounds.set(bounds);
    this.width = this.bounds.width();
    this.height = this.bounds.height();
  }

  private static float lerp(float startValue, float endValue, float alpha) {
    return startValue + alpha * (endValue - startValue);
  }

  @Override
  public void draw(Canvas canvas) {
    firstPath.rewind();
    secondPath.rewind();

    // At progress 0 the bars are gap wide and thickness apart; at progress 1 the spacing is gone
    // and each half is half the arrow height wide, so with dp sizes the width goes from 6 + 2*8 =
    // 22 to 24.
    float verticalShrinkOffset = lerp(thickness, 0.0F, progress);
    float arrowEdge = lerp(gap, arrowHeight / 2, progress);
    float arrowHead = lerp(0.0F, arrowEdge, progress);

    float arrowWidth = verticalShrinkOffset + 2F * arrowEdge;
    // Where the second bar's top starts: at progress 0 it is its outer edge, making a rectangle;
    // at progress 1 it meets the first half's top, making the two halves one triangle.
    float arrowSecondBarStartOffset = lerp(arrowWidth, arrowEdge + verticalShrinkOffset, progress);

    firstPath.moveTo(0.0F, 0.0F);
    firstPath.lineTo(arrowHead, -arrowHeight);
    firstPath.lineTo(arrowEdge, -arrowHeight);
    firstPath.lineTo(arrowEdge, 0);
    firstPath.close();
    secondPath.moveTo(arrowEdge + verticalShrinkOffset, 0F);
    secondPath.lineTo(arrowEdge + verticalShrinkOffset, -arrowHeight);
    secondPath.lineTo(arrowSecondBarStartOffset, -arrowHeight);
    secondPath.lineTo(arrowEdge * 2F + verticalShrinkOffset, 0F);
    secondPath.close();

    canvas.save();

    // Shifts the shape right by up to an eighth of its height as progress reaches 1.
    float translateX = lerp(0, arrowHeight / 8, progress);
    canvas.translate(translateX, 0);

    // When reversed, progress falls from 1 to 0, so this term rises again; with the extra 90 the
    // rotation goes from 90 to 180, continuing on from where the forward run left off.
    float canvasRotate = reversed ? 1 - progress : progress;

    float rotation = lerp(0, 90, canvasRotate);
    if (reversed) {
      rotation += 90;
    }

    canvas.rotate(rotation, width / 2, height / 2);

    float arrowJoinOffset = arrowWidth / 2;

    // Moves the origin so the shape, which spans from -arrowHeight to 0 in y and from 0 to
    // arrowWidth in x, is centred in the bounds.
    canvas.translate(width / 2 - arrowJoinOffset, height / 2 + arrowHeight / 2);

    canvas.drawPath(firstPath, paint);
    canvas.drawPath(secondPath, paint);

    canvas.restore();
  }

  /* Animates back to the start state if currently reversed */
  public void animateToStart() {
    if (reversed) {
      startAnimation();
    }
  }

  /* Animates to the end state if not yet reversed */
  public void animateToEnd() {
    if (!reversed) {
      startAnimation();
    }
  }

  private void startAnimation() {
    // Cancelling the previous set keeps its reversed flag from flipping, because the listener
    // skips cancelled runs.
    if (animatorSet != null) {
      animatorSet.cancel();
    }

    animatorSet = new AnimatorSet();

    Animator progressAnimator = createProgressAnimator();
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.setDuration(duration);
    animatorSet.play(progressAnimator);

    animatorSet.start();
  }

  /**
   * Each animator gets its own listener, so one cancelled run does not suppress the flip of a
   * later one.
   */
  private Animator createProgressAnimator() {
    // Direction is fixed when the animator is created, and reversed only changes once an animation
    // completes.
    float start = reversed ? 1.0F : 0F;
    float end = reversed ? 0F : 1.0F;

    Animator animator = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, start, end);
    animator.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationCancel(Animator animator) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // A cancelled animation did not reach its end pose, so the direction stays.
        if (!cancelled) {
          reversed = !reversed;
        }
      }
    });

    return animator;
  }

  private void setProgress(float progress) {
    this.progress = progress;
    invalidateSelf();
  }

  private float getProgress() {
    return progress;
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
}
