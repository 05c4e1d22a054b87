/*
 * Stand-in for SwipeDrawer (cn.leaqi), which no registry here serves: a layout whose first child
 * is the main content and whose last child is the bottom drawer, hidden until opened. Opening and
 * closing are immediate (no drag or animation on the host); each change is reported to the
 * listener with the new state (STATE_OPEN or STATE_CLOSE) and the progress (1 open, 0 closed).
 */
package cn.leaqi.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeDrawer extends FrameLayout {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;

    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;

    public interface OnDrawerChange {
        void onChange(SwipeDrawer drawer, int state, float progress);
    }

    private OnDrawerChange onDrawerChange;
    private boolean bottomDragOpen = true;
    private int openDirection;

    public SwipeDrawer(Context context) {
        this(context, null);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = bottomDrawer();
        if (drawer != null) drawer.setVisibility(GONE);
    }

    private View bottomDrawer() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public void setOnDrawerChange(OnDrawerChange listener) {
        this.onDrawerChange = listener;
    }

    /** Whether a drag from the bottom edge may open the drawer. */
    public void setBottomDragOpen(boolean open) {
        this.bottomDragOpen = open;
    }

    /** Opens the drawer of the direction when closed, closes it when open. */
    public void toggleDrawer(int direction, boolean animate, boolean notify) {
        if (openDirection == direction) {
            closeDrawer(notify);
        } else {
            openDrawer(direction, notify);
        }
    }

    private void openDrawer(int direction, boolean notify) {
        View drawer = direction == DIRECTION_BOTTOM ? bottomDrawer() : null;
        if (drawer == null) return;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        openDirection = direction;
        if (notify && onDrawerChange != null) onDrawerChange.onChange(this, STATE_OPEN, 1f);
    }

    public void closeDrawer() {
        closeDrawer(true);
    }

    private void closeDrawer(boolean notify) {
        if (openDirection == 0) return;
        View drawer = bottomDrawer();
        if (drawer != null) drawer.setVisibility(GONE);
        openDirection = 0;
        if (notify && onDrawerChange != null) onDrawerChange.onChange(this, STATE_CLOSE, 0f);
    }
}
