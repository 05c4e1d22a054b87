/*
 * Abstract binding for the photo edit layout. It holds nine views, including the photo editor, its
 * gesture frame, three color radios within a color group, and the undo, save and close controls,
 * and it provides static helpers to inflate or bind R.layout.activity_edit_photo_layout. The
 * subclass looks up each view and passes it to the constructor in a fixed order.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.media.photoeditor.PhotoEditorView;
import pacs.app.galmenix.com.ocr.widget.ColorRadio;
import pacs.app.galmenix.com.ocr.widget.SelectColorGroup;
import pacs.app.galmenix.com.uikit.gesturesview.views.GestureFrameLayout;

public abstract class ActivityEditPhotoLayoutBinding extends ViewDataBinding {
    public final ImageButton undoButton;

    public final ColorRadio colorBlackRadio;

    public final ColorRadio colorRedRadio;

    public final ColorRadio colorWhiteRadio;

    public final GestureFrameLayout editParentLayout;

    public final ImageView closeImage;

    public final PhotoEditorView photoEditorView;

    public final QMUIButton saveButton;

    public final SelectColorGroup colorGroup;

    /**
     * The subclass passes 0 for _localFieldCount because this layout observes nothing, and each
     * view argument is stored in the final field of the same name.
     */
    public ActivityEditPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageButton undoButton, ColorRadio colorBlackRadio, ColorRadio colorRedRadio,
                                             ColorRadio colorWhiteRadio, GestureFrameLayout editParentLayout, ImageView closeImage,
                                             PhotoEditorView photoEditorView, QMUIButton saveButton, SelectColorGroup colorGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.undoButton = undoButton;
        this.colorBlackRadio = colorBlackRadio;
        this.colorRedRadio = colorRedRadio;
        this.colorWhiteRadio = colorWhiteRadio;
        this.editParentLayout = editParentLayout;
        this.closeImage = closeImage;
        this.photoEditorView = photoEditorView;
        this.saveButton = saveButton;
        this.colorGroup = colorGroup;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    public static ActivityEditPhotoLayoutBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and does not attach the root.
     */
    public static ActivityEditPhotoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPhotoLayoutBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the photo edit layout and returns its binding, attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityEditPhotoLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_photo_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityEditPhotoLayoutBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        return ViewDataBinding.<ActivityEditPhotoLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_photo_layout, null, false, component);
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    public static ActivityEditPhotoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPhotoLayoutBinding bind(View view,
                                                      Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view must be the root of
        // this layout.
        return (ActivityEditPhotoLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_edit_photo_layout);
    }
}
