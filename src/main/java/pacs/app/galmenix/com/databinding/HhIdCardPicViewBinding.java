/*
 * Declares the data-binding holder for the ID-card picture layout. It exposes two image views, an
 * image container and a label as fields. Each static bind or inflate overload either passes an
 * explicit component object to the library's ViewDataBinding helpers or fills in DataBindingUtil's
 * default component. Those helpers build the concrete subclass for this layout, and the result is
 * cast back to this type.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;

public abstract class HhIdCardPicViewBinding extends ViewDataBinding {
    public final ImageView image;
    public final RelativeLayout imageContainer;
    public final ImageView imageDemo;
    public final TextView label;

    /**
     * obj is the binding component, view the layout root and i the count of locally observed
     * fields; these go to the ViewDataBinding constructor, while the four views are stored as
     * fields.
     */
    public HhIdCardPicViewBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.image = imageView;
        this.imageContainer = relativeLayout;
        this.imageDemo = imageView2;
        this.label = textView;
    }

    @Deprecated
    public static HhIdCardPicViewBinding bind(View view, Object obj) {
        // ViewDataBinding.bind creates the binding for an already inflated view and tags it with
        // this layout id; the cast assumes that layout resolves to this class.
        return (HhIdCardPicViewBinding) ViewDataBinding.bind(obj, view, R.layout.hh_id_card_pic_view);
    }

    public static HhIdCardPicViewBinding inflate(LayoutInflater layoutInflater) {
        // Routes through the deprecated overload with the default component, with no parent and no
        // attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HhIdCardPicViewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (HhIdCardPicViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hh_id_card_pic_view, null, false, obj);
    }

    public static HhIdCardPicViewBinding bind(View view) {
        // Same path as bind(view, obj), with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HhIdCardPicViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HhIdCardPicViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal inflates the layout into viewGroup, attaching when z is true, and
        // returns the binding tied to the new root.
        return (HhIdCardPicViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hh_id_card_pic_view, viewGroup, z, obj);
    }
}
