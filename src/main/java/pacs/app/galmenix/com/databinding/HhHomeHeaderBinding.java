/*
 * Holds typed references to the home header layout, whose root is a LinearLayout. The layout holds
 * a Banner from the com.youth.banner library, its RelativeLayout container, a close_ad text view
 * and four buttons. The inflate overloads inflate the layout and hand it to bind. bind looks up
 * the seven children in declaration order and builds the holder only if all are found; otherwise
 * it reports the first missing id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhHomeHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Banner banner;
    public final RelativeLayout bannerContainer;
    public final TextView closeAd;
    /**
     * find, normal, operation and video are four separate buttons, each resolved from the id of
     * the same name in bind.
     */
    public final Button find;
    public final Button normal;
    public final Button operation;
    public final Button video;

    public HhHomeHeaderBinding(LinearLayout linearLayout, Banner banner, RelativeLayout relativeLayout, TextView textView, Button button, Button button2, Button button3, Button button4) {
        this.rootView = linearLayout;
        this.banner = banner;
        this.bannerContainer = relativeLayout;
        this.closeAd = textView;
        this.find = button;
        this.normal = button2;
        this.operation = button3;
        this.video = button4;
    }

    public static HhHomeHeaderBinding bind(View view) {
        // i is reassigned before each of the seven lookups so the error message names the first id
        // that could not be found. For example, if banner, banner_container and close_ad are found
        // but find is missing, the message is built from R.id.find.
        int i = R.id.banner;
        // findChildViewById searches only within the children of view; a null result means the id
        // is absent there.
        Banner banner = (Banner) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            i = R.id.banner_container;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.banner_container);
            if (relativeLayout != null) {
                i = R.id.close_ad;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.close_ad);
                if (textView != null) {
                    i = R.id.find;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.find);
                    if (button != null) {
                        i = R.id.normal;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.normal);
                        if (button2 != null) {
                            i = R.id.operation;
                            Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.operation);
                            if (button3 != null) {
                                i = R.id.video;
                                Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.video);
                                if (button4 != null) {
                                    // The root is cast to LinearLayout only after every child is
                                    // found, so a wrong root type surfaces here.
                                    return new HhHomeHeaderBinding((LinearLayout) view, banner, relativeLayout, textView, button, button2, button3, button4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; returning null afterwards depends on
        // BindingErrors.fail returning normally.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhHomeHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes false for attaching; when z is true this method adds the result to
     * viewGroup itself before binding.
     */
    public static HhHomeHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_home_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
