/*
 * Holds typed references to the immuno list-item layout, whose LinearLayout root contains a check
 * box and a name text view. The inflate overloads inflate the layout, add it to a parent only on
 * request, and delegate to bind. bind resolves check and then name, and reports the first id that
 * is missing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhImmunoListItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox check;
    public final TextView name;

    public HhImmunoListItemBinding(LinearLayout linearLayout, CheckBox checkBox, TextView textView) {
        this.rootView = linearLayout;
        this.check = checkBox;
        this.name = textView;
    }

    public static HhImmunoListItemBinding bind(View view) {
        // i names the child currently being looked up; with check found but name missing, it is
        // R.id.name when the failure message is built.
        int i = R.id.check;
        // findChildViewById looks only among the children of view and returns null when the id is
        // absent.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check);
        if (checkBox != null) {
            i = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (textView != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new HhImmunoListItemBinding((LinearLayout) view, checkBox, textView);
            }
        }
        // The null return below takes effect only if BindingErrors.fail returns instead of
        // throwing.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhImmunoListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so when z is true this method adds the view to
     * viewGroup before binding.
     */
    public static HhImmunoListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_immuno_list_item, viewGroup, false);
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
