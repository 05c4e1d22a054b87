// Stand-in for WaveSideBar (com.gjiazhe.wavesidebar, not served): the letter index at the side of
// a list. Draws its letters top to bottom and reports the letter under the finger.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws each item in an equal band of its height and reports the band under a pressed or moving
 * finger whenever that band changes, without the library's wave.
 */
public class WaveSideBar extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * Starts empty, unlike the library's A to Z and #, so nothing is drawn and touches are ignored
     * until setIndexItems is called.
     */
    private String[] items = new String[0];
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(102, 102, 102));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... items) {
        this.items = items == null ? new String[0] : items;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) return;
        float itemHeight = (float) getHeight() / items.length;
        for (int i = 0; i < items.length; i++) {
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0 || getHeight() == 0) return false;
        int index = (int) (event.getY() / getHeight() * items.length);
        index = Math.max(0, Math.min(items.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (listener != null) listener.onSelectIndexItem(items[index]);
                }
                return true;
            default:
                selected = -1;
                return true;
        }
    }
}
