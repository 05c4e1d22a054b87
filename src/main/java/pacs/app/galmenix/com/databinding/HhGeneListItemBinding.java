/*
 * Holds typed references to the gene list-item layout, whose root is a RelativeLayout holding a
 * check box and name and price text views. The inflate overloads inflate that layout, add it to a
 * parent only on request, and delegate to bind. bind resolves the three children in a fixed order
 * and fails on the first one that is absent.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhGeneListItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CheckBox check;
    public final TextView name;
    public final TextView price;

    public HhGeneListItemBinding(RelativeLayout relativeLayout, CheckBox checkBox, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.check = checkBox;
        this.name = textView;
        this.price = textView2;
    }

    public static HhGeneListItemBinding bind(View view) {
        // i tracks the id under lookup so the error names the first missing child; for example, if
        // check and name are found but price is not, the message is built from R.id.price.
        int i = R.id.check;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check);
        if (checkBox != null) {
            i = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (textView != null) {
                i = R.id.price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                if (textView2 != null) {
                    // The root is cast only once all three children have been found, so a root of
                    // another type fails here rather than during lookup.
                    return new HhGeneListItemBinding((RelativeLayout) view, checkBox, textView, textView2);
                }
            }
        }
        // Reached only after a null lookup; the null return takes effect only if
        // BindingErrors.fail does not throw.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhGeneListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated view is added to viewGroup by this method, not by the inflater,
     * whose attach flag is always false.
     */
    public static HhGeneListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_gene_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
