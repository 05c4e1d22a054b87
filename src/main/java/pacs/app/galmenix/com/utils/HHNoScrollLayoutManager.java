package pacs.app.galmenix.com.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll by itself, for lists nested in a scrolling parent.
 */
public class HHNoScrollLayoutManager extends LinearLayoutManager {

    public HHNoScrollLayoutManager(Context context) {
        super(context);
    }

    private boolean scrollEnabled = false;

    /** Lets the list scroll by itself again (true) or not (false, the default). */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
