/*
 * Keeps a list of the children added from outside (the content) and inflates one overlay per state
 * on first use, adding it as a full-size child that is left out of that list. Each show method
 * fills its overlay and then calls switchTo, which makes the content or the one chosen overlay
 * visible and hides the rest. The state field records the last choice; it starts at STATE_CONTENT
 * with no overlays inflated.
 */
package pacs.app.galmenix.com.uikit.satusView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ProgressRelativeLayoutEmptyViewBinding;
import pacs.app.galmenix.com.databinding.ProgressRelativeLayoutErrorViewBinding;
import pacs.app.galmenix.com.databinding.ProgressRelativeLayoutLoadingViewBinding;

/**
 * A RelativeLayout that switches between its own children (the content) and a loading, empty or
 * error view laid over the whole area. The state views are inflated on first use.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Children added while addingStateView is false, including those inflated from XML, since
     * every addView overload ends in the override below.
     */
    private final List<View> contentViews = new ArrayList<>();
    private ProgressRelativeLayoutLoadingViewBinding loadingBinding;
    private ProgressRelativeLayoutEmptyViewBinding emptyBinding;
    private ProgressRelativeLayoutErrorViewBinding errorBinding;
    /**
     * True only during addStateView's addView call, so the override does not record an overlay as
     * content.
     */
    private boolean addingStateView;
    private int state = STATE_CONTENT;

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!addingStateView) {
            contentViews.add(child);
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Keeps contentViews in step when a child is removed through this method.
        contentViews.remove(view);
    }

    public int getState() {
        return state;
    }

    public boolean isContent() {
        return state == STATE_CONTENT;
    }

    public void showLoading() {
        if (loadingBinding == null) {
            // Inflated without attaching so addStateView can add it with MATCH_PARENT params and
            // keep it out of contentViews.
            loadingBinding = ProgressRelativeLayoutLoadingViewBinding.inflate(
                    LayoutInflater.from(getContext()), this, false);
            addStateView(loadingBinding.getRoot());
        }
        // 0 means setLoadingColor was not called, so the layout's own colour stays.
        if (loadingColor != 0) loadingBinding.progressBarLoading.setColor(loadingColor);
        switchTo(STATE_LOADING);
    }

    /**
     * Read only inside showLoading, so it must be set before showLoading to reach the indicator
     * shown.
     */
    private int loadingColor;

    /** Draws the loading indicator in the app's blue. */
    public void setLoadingColor() {
        loadingColor = ContextCompat.getColor(getContext(), R.color.hh_blue);
    }

    public void showContent() {
        switchTo(STATE_CONTENT);
    }

    public void showEmpty(int drawable, String desc) {
        if (emptyBinding == null) {
            emptyBinding = ProgressRelativeLayoutEmptyViewBinding.inflate(
                    LayoutInflater.from(getContext()), this, false);
            addStateView(emptyBinding.getRoot());
        }
        // Icon and text are set on every call, so a reused overlay shows the latest values.
        emptyBinding.imageIcon.setImageResource(drawable);
        emptyBinding.textContent.setText(desc);
        switchTo(STATE_EMPTY);
    }

    /**
     * The retry button shows only when a listener is given.
     */
    public void showError(int drawable, String desc, View.OnClickListener retry) {
        if (errorBinding == null) {
            errorBinding = ProgressRelativeLayoutErrorViewBinding.inflate(
                    LayoutInflater.from(getContext()), this, false);
            addStateView(errorBinding.getRoot());
        }
        errorBinding.imageIcon.setImageResource(drawable);
        errorBinding.textContent.setText(desc);
        // The listener is replaced on each call; null clears an earlier one as well as hiding the
        // button.
        errorBinding.retryButton.setOnClickListener(retry);
        errorBinding.retryButton.setVisibility(retry == null ? View.GONE : View.VISIBLE);
        switchTo(STATE_ERROR);
    }

    private void addStateView(View view) {
        addingStateView = true;
        // Full size so the overlay covers the area the hidden content used.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, lp);
        addingStateView = false;
    }

    /**
     * Overlays not yet inflated are skipped. Example: showEmpty then showContent hides the empty
     * overlay and makes every content view visible again.
     */
    private void switchTo(int newState) {
        state = newState;
        for (View v : contentViews) {
            v.setVisibility(newState == STATE_CONTENT ? View.VISIBLE : View.GONE);
        }
        if (loadingBinding != null) {
            loadingBinding.getRoot().setVisibility(newState == STATE_LOADING ? View.VISIBLE : View.GONE);
        }
        if (emptyBinding != null) {
            emptyBinding.getRoot().setVisibility(newState == STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorBinding != null) {
            errorBinding.getRoot().setVisibility(newState == STATE_ERROR ? View.VISIBLE : View.GONE);
        }
    }
}
