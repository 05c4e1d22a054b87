/*
 * Holds typed references to the hospital search layout, whose root is a RelativeLayout holding a
 * ProgressBar and an XEditText from the com.xw.repo library. The inflate overloads inflate the
 * layout and pass it to bind. bind resolves loading first and then search, and reports the id of
 * whichever is missing first.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.XEditText;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhHospitalSearchLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ProgressBar loading;
    public final XEditText search;

    public HhHospitalSearchLayoutBinding(RelativeLayout relativeLayout, ProgressBar progressBar, XEditText xEditText) {
        this.rootView = relativeLayout;
        this.loading = progressBar;
        this.search = xEditText;
    }

    public static HhHospitalSearchLayoutBinding bind(View view) {
        // i starts at R.id.loading and moves to R.id.search only after loading is found, so the
        // message always names the first missing child.
        int i = R.id.loading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
        if (progressBar != null) {
            i = R.id.search;
            XEditText xEditText = (XEditText) ViewBindings.findChildViewById(view, R.id.search);
            if (xEditText != null) {
                // The root cast to RelativeLayout is done only when both children exist.
                return new HhHospitalSearchLayoutBinding((RelativeLayout) view, progressBar, xEditText);
            }
        }
        // The null return below applies only if BindingErrors.fail returns.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhHospitalSearchLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z controls whether the new view is added to viewGroup here; the inflater itself never
     * attaches it.
     */
    public static HhHospitalSearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_hospital_search_layout, viewGroup, false);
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
