/*
 * Holds a list of Tag data and turns each into a styled TextView child whenever the list or the
 * line limit changes (rebuild). onMeasure first lets fitMoreTag trim the children to the line
 * limit, then wraps the visible children into rows to get the height; onLayout repeats the same
 * wrapping to place them, left-aligned or centred. fitMoreTag stores the width it trimmed for in
 * fittedWidth so later measure passes at that width do no work; rebuild and setlineCount reset it.
 * The selected tag is held by reference and shown in bold.
 */
package pacs.app.galmenix.com.uikit.tagView;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;

/**
 * Tags laid out in rows that wrap. With a line count, tags that don't fit in that many rows are
 * replaced by a last "more" tag. One tag can be marked selected (drawn bold).
 */
public class TagView extends ViewGroup {

    public interface OnTagClickListener {
        /**
         * position is the tag's index in the list given to addTags; the "more" tag reports the
         * index just past the last tag.
         */
        void onTagClick(Tag tag, int position);
    }

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener listener;
    private boolean alignLeft = true;
    private int lineCount;
    /**
     * Compared by reference with each child's view tag, so select must get the same Tag object
     * that was put in the list.
     */
    private Tag selected;
    /** The width the "more" tag was last fitted for; -1 after the tags or line count change. */
    private int fittedWidth = -1;
    /**
     * Pixel sizes from dp at construction: 8dp between tags and between rows, 10dp and 4dp of
     * horizontal and vertical padding inside each tag.
     */
    private final int spacing;
    private final int padH;
    private final int padV;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
        padH = dp(10);
        padV = dp(4);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** True starts each row at the left; false centres the rows. */
    public void setAlignLeft(boolean alignLeft) {
        this.alignLeft = alignLeft;
        requestLayout();
    }

    /** At most this many rows; 0 means no limit. */
    public void setlineCount(int lineCount) {
        this.lineCount = lineCount;
        fittedWidth = -1;
        rebuild();
    }

    /** Replaces the shown tags. A null list clears them. */
    public void addTags(List<Tag> list) {
        // The list is copied, so later changes to the caller's list are not seen until addTags
        // runs again.
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        rebuild();
    }

    public void select(Tag tag) {
        // Remembered for children that rebuild creates later; here only existing children are
        // restyled, and a tag not among them leaves every child normal.
        selected = tag;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, child.getTag() == tag ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    private void rebuild() {
        fittedWidth = -1;
        // Drops all children, including a "more" tag, and recreates one per tag, so changes to Tag
        // fields show only after this runs.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(createTagView(tags.get(i), i));
        }
        requestLayout();
    }

    private TextView createTagView(Tag tag, int position) {
        TextView view = new TextView(getContext());
        view.setText(tag.text);
        view.setTag(tag);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(padH, padV, padH, padV);
        // Non-positive sizes fall back to 14sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.fontSize > 0 ? tag.fontSize : 14f);
        view.setTextColor(tag.tagTextColor != 0 ? tag.tagTextColor
                : getResources().getColor(R.color.hh_black));
        GradientDrawable bg = new GradientDrawable();
        // A layoutColor of 0 is fully transparent ARGB, so such a tag has no fill.
        bg.setColor(tag.layoutColor);
        bg.setCornerRadius(dp(tag.radius));
        if (tag.borderWidth > 0) {
            // borderWidth is taken as pixels, rounded and at least 1, while radius above is
            // converted from dp.
            bg.setStroke(Math.max(1, Math.round(tag.borderWidth)), tag.borderColor);
        }
        view.setBackground(bg);
        view.setTypeface(null, tag == selected ? Typeface.BOLD : Typeface.NORMAL);
        // position is captured when the view is built and does not follow later changes to the
        // list.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick((Tag) v.getTag(), position);
            }
        });
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width inside the padding; an UNSPECIFIED spec makes it unbounded, so all tags go in
        // one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        // Runs before the row loop so the hidden tags and the "more" tag are settled when rows are
        // counted.
        fitMoreTag(maxWidth, widthMeasureSpec, heightMeasureSpec);
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first visible child opens row one; a later child opens a new row when adding it
            // with spacing would pass maxWidth. Example: maxWidth 300, spacing 24, widths 120 then
            // 170: 120+24+170=314 > 300, so the second child starts row two.
            if (lines == 0 || lineWidth + spacing + w > maxWidth) {
                // Closes the previous row by adding its height and one spacing gap.
                height += (lines == 0 ? 0 : lineHeight + spacing);
                lines++;
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += spacing + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        // Adds the last row; with no visible children lineHeight stays 0 and only the padding
        // counts.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width is the spec size, not the widest row.
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** Hides the tags past the line limit and shows a "more" tag in the last place instead. */
    private void fitMoreTag(int maxWidth, int widthSpec, int heightSpec) {
        // Nothing to do without a limit or children, or when already fitted for this width.
        if (lineCount <= 0 || getChildCount() == 0 || maxWidth == fittedWidth) {
            return;
        }
        fittedWidth = maxWidth;
        View last = getChildAt(getChildCount() - 1);
        // Removes the "more" tag from an earlier fit and shows every tag again, so each fit starts
        // from the full list.
        if (last.getTag() instanceof Tag && ((Tag) last.getTag()).isMore()) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        int total = getChildCount();
        // Counted with no "more" tag present; if all tags fit, none is added.
        int fit = countFitting(maxWidth, widthSpec, heightSpec, total);
        if (fit >= total) {
            return;
        }
        // Added at index total, so from here on the last child is the "more" tag.
        addView(createTagView(Tag.createMore(getContext().getString(R.string.hh_tag_more)), total));
        int keep = fit;
        // Gives up tags from the end until the kept ones plus the "more" tag fit in lineCount
        // rows. Example: lineCount 1, fit 3; if tags 0-2 plus "more" need two rows, lineCapacity
        // returns 3 < 4 and keep becomes 2; if tags 0-1 plus "more" fit, it returns 3 = 2+1 and
        // the loop stops.
        while (keep > 0 && lineCapacity(maxWidth, widthSpec, heightSpec, keep) < keep + 1) {
            keep--;
        }
        // Hides the tags from keep up to the original count; the "more" tag at index total stays
        // visible.
        for (int i = keep; i < total; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    /** How many of the first n tags fit in lineCount rows. */
    private int countFitting(int maxWidth, int widthSpec, int heightSpec, int n) {
        int lines = 0;
        int lineWidth = 0;
        int count = 0;
        // Uses the same wrap rule as onMeasure, counting children whether visible or not, and
        // stops at the first child that would open row lineCount+1.
        for (int i = 0; i < Math.min(n, getChildCount()); i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, heightSpec);
            int w = child.getMeasuredWidth();
            if (lines == 0 || lineWidth + spacing + w > maxWidth) {
                lines++;
                if (lines > lineCount) {
                    break;
                }
                lineWidth = w;
            } else {
                lineWidth += spacing + w;
            }
            count++;
        }
        return count;
    }

    /** Whether the first keep tags plus the "more" tag (the last child) fit: 1 + keep if so. */
    private int lineCapacity(int maxWidth, int widthSpec, int heightSpec, int keep) {
        int lines = 0;
        int lineWidth = 0;
        int placed = 0;
        for (int i = 0; i <= keep && i < getChildCount(); i++) {
            // The slot after the keep tags is filled by the last child, the "more" tag.
            View child = i < keep ? getChildAt(i) : getChildAt(getChildCount() - 1);
            measureChild(child, widthSpec, heightSpec);
            int w = child.getMeasuredWidth();
            if (lines == 0 || lineWidth + spacing + w > maxWidth) {
                lines++;
                if (lines > lineCount) {
                    return placed;
                }
                lineWidth = w;
            } else {
                lineWidth += spacing + w;
            }
            placed++;
        }
        return placed;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same width and wrap rule as onMeasure, so the rows match the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int top = getPaddingTop();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // A row is flushed before the child that would overflow it, so a row is never empty
            // and a child wider than maxWidth gets a row of its own.
            if (!row.isEmpty() && rowWidth + spacing + w > maxWidth) {
                layoutRow(row, top, rowWidth, maxWidth);
                top += rowHeight + spacing;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (row.isEmpty() ? 0 : spacing) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            row.add(child);
        }
        if (!row.isEmpty()) {
            layoutRow(row, top, rowWidth, maxWidth);
        }
    }

    private void layoutRow(List<View> row, int top, int rowWidth, int maxWidth) {
        // Centred rows get half the free space on the left; a row wider than maxWidth starts at
        // the padding.
        int left = getPaddingLeft() + (alignLeft ? 0 : Math.max(0, (maxWidth - rowWidth) / 2));
        for (View child : row) {
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + spacing;
        }
    }

    private int dp(float v) {
        // Rounded to whole pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getResources().getDisplayMetrics()));
    }
}
