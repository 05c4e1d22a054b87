/*
 * Holds typed references to the image browser item layout, whose root is a FrameLayout. It exposes
 * a fail_layout LinearLayout, a GestureImageView from the app's own gestures view package, a
 * ProgressBar and two icon image views. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves the five children in field order and builds the holder only if all exist;
 * otherwise it reports the first missing id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.gesturesview.views.GestureImageView;

import unnamed.BindingErrors;

public final class HhImageBrowserItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout failLayout;
    /**
     * Typed as the app's GestureImageView, so bind casts the found child to that class.
     */
    public final GestureImageView image;
    public final ProgressBar loading;
    /**
     * pdfIcon and videoIcon are two distinct image views, resolved from pdf_icon and video_icon
     * respectively.
     */
    public final ImageView pdfIcon;
    public final ImageView videoIcon;

    public HhImageBrowserItemBinding(FrameLayout frameLayout, LinearLayout linearLayout, GestureImageView gestureImageView, ProgressBar progressBar, ImageView imageView, ImageView imageView2) {
        this.rootView = frameLayout;
        this.failLayout = linearLayout;
        this.image = gestureImageView;
        this.loading = progressBar;
        this.pdfIcon = imageView;
        this.videoIcon = imageView2;
    }

    public static HhImageBrowserItemBinding bind(View view) {
        // i follows each lookup so the failure message names the first absent child. For example,
        // with fail_layout, image and loading found but pdf_icon missing, the message is built
        // from R.id.pdf_icon.
        int i = R.id.fail_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fail_layout);
        if (linearLayout != null) {
            i = R.id.image;
            // A child with id image that is not a GestureImageView would fail at this cast rather
            // than produce a null.
            GestureImageView gestureImageView = (GestureImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (gestureImageView != null) {
                i = R.id.loading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                if (progressBar != null) {
                    i = R.id.pdf_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.pdf_icon);
                    if (imageView != null) {
                        i = R.id.video_icon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.video_icon);
                        if (imageView2 != null) {
                            // The root is cast to FrameLayout only once all five children are
                            // found; the arguments follow the constructor's parameter order.
                            return new HhImageBrowserItemBinding((FrameLayout) view, linearLayout, gestureImageView, progressBar, imageView, imageView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the null return applies only if
        // BindingErrors.fail returns.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhImageBrowserItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater's attach flag is always false, so viewGroup only shapes layout parameters; z
     * decides whether this method adds the view.
     */
    public static HhImageBrowserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_image_browser_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
