// Stand-in for lib_zxing (com.uuzuche): the scanner's viewfinder, a square frame in the middle of
// the view with the area around it dimmed.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint frame = new Paint();
    private final Rect box = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        frame.setColor(0xFF3983E5);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The square the code has to be in: 3/5 of the shorter side, centred. */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        box.set(left, top, left + side, top + side);
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        canvas.drawRect(0, 0, getWidth(), f.top, mask);
        canvas.drawRect(0, f.top, f.left, f.bottom, mask);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, mask);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(f, frame);
    }
}
