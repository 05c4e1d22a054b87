/*
 * Stand-in for RectSprite of Android-SpinKit (com.github.ybq): a filled rectangle sprite.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RectSprite extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public android.animation.ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        paint.setColor(getColor());
        paint.setAlpha(getAlpha() * (getColor() >>> 24) / 255);
        canvas.drawRect(getDrawBounds(), paint);
    }
}
