package pacs.app.galmenix.com.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down panel under an anchor view that covers the rest of the screen. Subclasses give the
 * layout and pick their views from it; the layout usually has a dimmed background view that fades
 * in and closes the panel when tapped.
 */
public abstract class HHPopup extends PopupWindow {
    public final Context context;
    public int offset;

    public HHPopup(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getViewLayout(), null, false);
        parserView(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public abstract int getViewLayout();

    /** Called once with the inflated layout, before it becomes the panel's content. */
    public abstract void parserView(View view);

    /** Vertical offset in pixels from the anchor's bottom. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor, 0, offset);
    }

    /** Fades the dimmed background in. */
    public void showBackground(View background) {
        if (background == null) {
            return;
        }
        background.setAlpha(0f);
        background.animate().alpha(1f).setDuration(200).start();
    }
}
