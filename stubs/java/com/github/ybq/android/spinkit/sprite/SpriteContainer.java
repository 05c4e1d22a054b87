/*
 * Stand-in for SpriteContainer of Android-SpinKit (com.github.ybq): a sprite made of child
 * sprites, which it draws, colours, starts and stops together.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Builds its children once, in the constructor, from onCreateChild, then passes colour, drawing,
 * start, stop and running checks to each child. Unlike SpinKit, draw here only draws the children
 * and skips the bounds, scale, rotation and alpha that the library's Sprite applies first.
 */
public abstract class SpriteContainer extends Sprite implements Drawable.Callback {
    private final Sprite[] sprites;

    public SpriteContainer() {
        sprites = onCreateChild();
        if (sprites != null) {
            for (Sprite s : sprites) s.setCallback(this);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites == null ? 0 : sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites == null ? null : sprites[index];
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setColor(color);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).draw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        drawSelf(canvas);
    }

    @Override
    public void start() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).start();
    }

    @Override
    public void stop() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).stop();
    }

    @Override
    public boolean isRunning() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isRunning()) return true;
        return false;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
