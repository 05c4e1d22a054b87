/*
 * Stand-in for SpriteAnimatorBuilder of Android-SpinKit (com.github.ybq): builds a repeating
 * animator that moves a sprite's vertical scale through key values at given fractions.
 */
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteAnimatorBuilder {
    private final Sprite sprite;
    private float[] fractions;
    private float[] scaleYValues;
    private long duration = 2000;
    private boolean easeInOut;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public SpriteAnimatorBuilder scaleY(float[] fractions, float... values) {
        this.fractions = fractions;
        this.scaleYValues = values;
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The fractions are ignored, and every keyframe gets an accelerate-decelerate interpolator,
     * whereas the library builds its easing from the given fractions.
     */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        this.easeInOut = true;
        return this;
    }

    public ValueAnimator build() {
        int n = Math.min(fractions.length, scaleYValues.length);
        Keyframe[] frames = new Keyframe[n];
        for (int i = 0; i < n; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], scaleYValues[i]);
            if (easeInOut) frames[i].setInterpolator(new AccelerateDecelerateInterpolator());
        }
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofKeyframe("scaleY", frames));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(sprite.getAnimationDelay());
        animator.addUpdateListener(a -> sprite.setScaleY((Float) a.getAnimatedValue("scaleY")));
        return animator;
    }
}
