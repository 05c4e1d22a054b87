/*
 * Draws one detached header view over the top of a RecyclerView after its items are drawn. For the
 * first child's adapter position it asks the StickyHeaderInterface for that item's header
 * position, reuses or inflates a view for the header's layout, binds it and measures it against
 * the list's width. If the child under the header's bottom edge is itself a header, the pinned one
 * is drawn shifted up so it ends at that child's top; otherwise it is drawn at y 0.
 */
package pacs.app.galmenix.com.uikit.widget;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section header of the first visible row pinned at the top of a list; the next header
 * pushes it up as it arrives.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** What the list tells the decoration about its sections. */
    public interface StickyHeaderInterface {
        /** Position of the header of the section the item is in, or -1 when it has none. */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * The layout id for the header view; a different id from the last one makes the decoration
         * inflate anew.
         */
        int getHeaderLayout(int headerPosition);

        /**
         * Called on every draw with the reused view, so it must set every field it shows.
         */
        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderInterface listener;
    /**
     * A single cached view, kept across draws and replaced only when the layout id changes;
     * headers with the same layout share it.
     */
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child 0 is the topmost laid-out child, which may be partly scrolled off.
        View top = parent.getChildAt(0);
        if (top == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(top);
        // Skips frames where the top child has no adapter position, for example while it is being
        // removed.
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        if (headerPosition < 0) {
            return;
        }
        View current = getHeader(headerPosition, parent);
        // The header was laid out at 0, so its bottom equals its height; this finds the list child
        // at that y.
        View next = childUnder(parent, current.getBottom());
        if (next != null && listener.isHeader(parent.getChildAdapterPosition(next))) {
            // Example: header height 60 and next header top 40 give -20, so the pinned header's
            // bottom meets the incoming header.
            drawAt(c, current, next.getTop() - current.getHeight());
        } else {
            drawAt(c, current, 0);
        }
    }

    private View getHeader(int headerPosition, RecyclerView parent) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        measure(parent, header);
        return header;
    }

    private static void drawAt(Canvas c, View header, int top) {
        c.save();
        c.translate(0, top);
        header.draw(c);
        c.restore();
    }

    private static View childUnder(RecyclerView parent, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Top inclusive and bottom exclusive, so a y on a border belongs to the lower child.
            if (child.getBottom() > y && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }

    private static void measure(ViewGroup parent, View view) {
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // The height is unbounded so the header takes its natural height.
        int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(width,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(height,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        // Laid out at 0,0 so drawAt places it only through the canvas translation.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
