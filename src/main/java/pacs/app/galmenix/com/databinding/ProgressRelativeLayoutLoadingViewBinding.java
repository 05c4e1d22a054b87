/*
 * Wraps the inflated progress_relative_layout_loading_view layout and holds its RelativeLayout
 * root and the QMUILoadingView inside it as final fields. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an existing view straight to bind. bind finds
 * the child by ID and builds the holder, so every field is set once, at construction.
 */
package pacs.app.galmenix.com.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ProgressRelativeLayoutLoadingViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final QMUILoadingView progressBarLoading;

    /**
     * Same object as rootView, because bind casts the root and passes it for both parameters.
     */
    @NonNull
    public final RelativeLayout progressRelativeLayoutLoadingView;

    public ProgressRelativeLayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
            @NonNull QMUILoadingView progressBarLoading,
            @NonNull RelativeLayout progressRelativeLayoutLoadingView) {
        this.rootView = rootView;
        this.progressBarLoading = progressBarLoading;
        this.progressRelativeLayoutLoadingView = progressRelativeLayoutLoadingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressRelativeLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressRelativeLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand afterwards, so parent must be non-null
        // whenever attachToParent is true, since parent.addView is then called on it.
        View root = inflater.inflate(R.layout.progress_relative_layout_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ProgressRelativeLayoutLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out while id still holds the ID that was searched,
        // so the message below names the missing view.
        missingId: {
            id = R.id.progress_bar_loading;
            QMUILoadingView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            RelativeLayout progressRelativeLayoutLoadingView = (RelativeLayout) rootView;

            return new ProgressRelativeLayoutLoadingViewBinding((RelativeLayout) rootView,
                    progressBarLoading, progressRelativeLayoutLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
