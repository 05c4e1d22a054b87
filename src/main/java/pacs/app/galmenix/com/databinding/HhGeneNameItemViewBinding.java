/*
 * Holds typed references to a layout whose RelativeLayout root contains one text view with id
 * name. The inflate overloads inflate the layout, optionally add it to a parent, and pass it to
 * bind, which resolves that single child or reports its id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhGeneNameItemViewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView name;

    public HhGeneNameItemViewBinding(RelativeLayout relativeLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.name = textView;
    }

    public static HhGeneNameItemViewBinding bind(View view) {
        // Only one child is required, so no running id variable is kept, and the failure path
        // below names R.id.name directly.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
        if (textView != null) {
            // The root is cast to RelativeLayout only after the child has been found.
            return new HhGeneNameItemViewBinding((RelativeLayout) view, textView);
        }
        // The null return that follows applies only if BindingErrors.fail returns instead of
        // throwing.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name)));
        return null;
    }

    public static HhGeneNameItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only when z is true; inflation itself never attaches it.
     */
    public static HhGeneNameItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_gene_name_item_view, viewGroup, false);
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
