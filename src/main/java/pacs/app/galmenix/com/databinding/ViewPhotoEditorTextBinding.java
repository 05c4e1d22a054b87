/*
 * Binds the view_photo_editor_text layout, a FrameLayout root that holds a border frame, a close
 * image and a TextView for the text. The inflate overloads create the view detached, add it to the
 * parent only when asked, and finish in bind. bind finds the three children one by one and builds
 * the holder only when all are present; otherwise it reports the first absent ID.
 */
package pacs.app.galmenix.com.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ViewPhotoEditorTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frmBorder;

    @NonNull
    public final ImageView imgPhotoEditorClose;

    @NonNull
    public final TextView tvPhotoEditorText;

    public ViewPhotoEditorTextBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frmBorder, @NonNull ImageView imgPhotoEditorClose,
            @NonNull TextView tvPhotoEditorText) {
        this.rootView = rootView;
        this.frmBorder = frmBorder;
        this.imgPhotoEditorClose = imgPhotoEditorClose;
        this.tvPhotoEditorText = tvPhotoEditorText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoEditorTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and the later addView means a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_photo_editor_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ViewPhotoEditorTextBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before searching, so breaking out leaves id on the failing view;
        // for example, a layout that lacks only tvPhotoEditorText passes the first two checks and
        // reports tvPhotoEditorText.
        missingId: {
            id = R.id.frmBorder;
            FrameLayout frmBorder = ViewBindings.findChildViewById(rootView, id);
            if (frmBorder == null) {
                break missingId;
            }

            id = R.id.imgPhotoEditorClose;
            ImageView imgPhotoEditorClose = ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoEditorClose == null) {
                break missingId;
            }

            id = R.id.tvPhotoEditorText;
            TextView tvPhotoEditorText = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoEditorText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, so a root of any other type fails with
            // ClassCastException.
            return new ViewPhotoEditorTextBinding((FrameLayout) rootView, frmBorder,
                    imgPhotoEditorClose, tvPhotoEditorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
