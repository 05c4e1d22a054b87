// Stand-in for android-observablescrollview (com.github.ksoichiro): what an observable list reports.
package com.github.ksoichiro.android.observablescrollview;

public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
