/*
 * Shows download progress from a HHDicomLoadingViewModel as a bar and a label. setViewModel moves
 * the property callbacks from the old model to the new one and refreshes at once. Later changes to
 * progress or loadedText schedule update on the view's thread. update copies the values in and
 * hides the whole view once progress reaches 100.
 */
package pacs.app.galmenix.com.dicom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Observable;

import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomLoadingViewModel;

/**
 * Download progress of a series' images: a bar and "loaded/total"; it hides itself at 100%.
 */
public class HHDicomLoadingView extends LinearLayout {
    private final ProgressBar bar;
    private final TextView text;
    private HHDicomLoadingViewModel viewModel;
    /**
     * post runs update on the view's message queue, so property changes made on any thread are
     * applied on the UI thread.
     */
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            post(HHDicomLoadingView.this::update);
        }
    };

    public HHDicomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(11);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewModel(HHDicomLoadingViewModel model) {
        // Unsubscribing from the old model stops its changes from reaching this view.
        if (viewModel != null) {
            viewModel.progress.removeOnPropertyChangedCallback(callback);
            viewModel.loadedText.removeOnPropertyChangedCallback(callback);
        }
        viewModel = model;
        if (model != null) {
            // Only progress and loadedText are watched; totalText is read whenever either of them
            // changes.
            model.progress.addOnPropertyChangedCallback(callback);
            model.loadedText.addOnPropertyChangedCallback(callback);
        }
        // Refreshes at once, without waiting for the next change.
        update();
    }

    public final void update() {
        if (viewModel == null) return;
        int progress = viewModel.progress.get();
        bar.setProgress(progress);
        String loaded = viewModel.loadedText.get();
        String total = viewModel.totalText.get();
        // Joins the two texts, for example "3/" and "10" give "3/10"; a null part counts as empty.
        text.setText((loaded == null ? "" : loaded) + (total == null ? "" : total));
        // At 100 or more the view is GONE and takes no layout space.
        setVisibility(progress >= 100 ? GONE : VISIBLE);
    }
}
