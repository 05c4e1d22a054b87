// Stand-in for android-observablescrollview (com.github.ksoichiro): the served 1.6.0 is built on the
// old support RecyclerView, so this one extends the androidx RecyclerView.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports its vertical scroll offset and the touch gestures that drive it.
 */
public class ObservableRecyclerView extends RecyclerView {
    private ObservableScrollViewCallbacks callbacks;
    private int scrollY;
    private int prevScrollY;
    private boolean dragging;
    private boolean firstScroll;
    private ScrollState scrollState = ScrollState.STOP;

    public ObservableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    public int getCurrentScrollY() {
        return scrollY;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollY = Math.max(0, computeVerticalScrollOffset());
        if (scrollY > prevScrollY) scrollState = ScrollState.UP;
        else if (scrollY < prevScrollY) scrollState = ScrollState.DOWN;
        prevScrollY = scrollY;
        if (callbacks != null) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        }
        firstScroll = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (callbacks != null) {
            switch (e.getActionMasked()) {
                // The down gesture is seen only here in onTouchEvent, so a down that a child view
                // takes never reaches onDownMotionEvent or resets the flags. The library also
                // handles the down gesture in onInterceptTouchEvent for this reason.
                case MotionEvent.ACTION_DOWN:
                    firstScroll = true;
                    dragging = true;
                    scrollState = ScrollState.STOP;
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    callbacks.onUpOrCancelMotionEvent(scrollState);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
