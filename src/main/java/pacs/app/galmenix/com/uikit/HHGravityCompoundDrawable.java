/*
 * Wrapper drawable that reports the inner drawable's intrinsic size and draws it through a
 * translated canvas; alpha and colour filter calls are ignored and opacity is reported as unknown.
 */
package pacs.app.galmenix.com.uikit;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable and shifts it up so it lines up with the top of the canvas instead of its vertical centre.
 */
public class HHGravityCompoundDrawable extends Drawable {
    public final Drawable drawable;

    public HHGravityCompoundDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        int parentHeight = canvas.getHeight();
        int childHeight = drawable.getIntrinsicHeight();

        int dx = 0;
        // Example: a canvas 100 high and a drawable 20 high give dy = -50 + 10 = -40; Java
        // division truncates, so an odd height of 101 still gives -50.
        int dy = (-parentHeight / 2) + (childHeight / 2);

        canvas.save();
        canvas.translate(dx, dy);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
       return drawable.getIntrinsicWidth();
    }


}
