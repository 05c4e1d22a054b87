/*
 * Stand-in for ThreeBounce of Android-SpinKit (com.github.ybq), which no registry here serves: a
 * drawable of three dots that grow and shrink one after another while started.
 */
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Draws three dots in equal thirds of the bounds, each dot's radius following a triangle wave from
 * one repeating 1400 ms animator. Unlike SpinKit, where ThreeBounce is a SpriteContainer of three
 * sprites, this is a plain Drawable.
 */
public class ThreeBounce extends Drawable implements Animatable {
    private static final long CYCLE_MS = 1400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public ThreeBounce() {
        paint.setColor(0xFFFFFFFF);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float slot = b.width() / 3f;
        float maxRadius = Math.min(slot, b.height()) / 2f;
        for (int i = 0; i < 3; i++) {
            // each dot is 1/6 cycle behind the previous one; it is largest at the middle of its wave
            float t = (phase + 1f - i / 6f) % 1f;
            float scale = t < 0.5f ? t * 2f : (1f - t) * 2f;
            canvas.drawCircle(b.left + slot * i + slot / 2f, b.exactCenterY(), maxRadius * scale, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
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

    @Override
    public void start() {
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
