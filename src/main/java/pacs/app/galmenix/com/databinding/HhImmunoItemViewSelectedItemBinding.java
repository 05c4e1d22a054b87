/*
 * Holds the selected-item layout, whose root view is itself the only TextView. bind therefore does
 * no child lookup: it casts the root and uses it for both fields. The inflate overloads inflate
 * the layout, optionally add it to a parent, and call bind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhImmunoItemViewSelectedItemBinding implements ViewBinding {
    public final TextView rootView;
    /**
     * Same object as rootView, since the layout consists of a single TextView.
     */
    public final TextView text;

    public HhImmunoItemViewSelectedItemBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.text = textView2;
    }

    public static HhImmunoItemViewSelectedItemBinding bind(View view) {
        // Only a null view is checked, because no children need to be found; a non-null root of
        // another type would fail at the cast.
        if (view != null) {
            TextView textView = (TextView) view;
            return new HhImmunoItemViewSelectedItemBinding(textView, textView);
        }
        // Reports the null root; returning null afterwards applies only if BindingErrors.fail
        // returns.
        BindingErrors.fail("rootView");
        return null;
    }

    public static HhImmunoItemViewSelectedItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup here only when z is true; inflation never attaches it.
     */
    public static HhImmunoItemViewSelectedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_immuno_item_view_selected_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
