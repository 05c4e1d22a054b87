/*
 * Binds the view_photo_editor_image layout: a FrameLayout root holding a border frame, a close
 * image and the main image, each exposed as a final field. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, then pass it to bind. bind
 * looks up the three children in a fixed order and either builds the holder or reports the first
 * ID it could not find.
 */
package pacs.app.galmenix.com.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ViewPhotoEditorImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frmBorder;

    @NonNull
    public final ImageView imgPhotoEditorClose;

    @NonNull
    public final ImageView imgPhotoEditorImage;

    public ViewPhotoEditorImageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frmBorder, @NonNull ImageView imgPhotoEditorClose,
            @NonNull ImageView imgPhotoEditorImage) {
        this.rootView = rootView;
        this.frmBorder = frmBorder;
        this.imgPhotoEditorClose = imgPhotoEditorClose;
        this.imgPhotoEditorImage = imgPhotoEditorImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoEditorImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the view is inflated
        // detached and then added to it by hand.
        View root = inflater.inflate(R.layout.view_photo_editor_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ViewPhotoEditorImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order frmBorder, imgPhotoEditorClose, imgPhotoEditorImage, and id is
        // reassigned before each one; if frmBorder is found but imgPhotoEditorClose is not, the
        // message reports imgPhotoEditorClose and the image lookup never runs.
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

            id = R.id.imgPhotoEditorImage;
            ImageView imgPhotoEditorImage = ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoEditorImage == null) {
                break missingId;
            }

            return new ViewPhotoEditorImageBinding((FrameLayout) rootView, frmBorder,
                    imgPhotoEditorClose, imgPhotoEditorImage);
        }
        // Turns the numeric ID into its resource name for the message, then returns null once
        // BindingErrors.fail has been called.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
