/*
 * Holds typed references to the views of the recruit list-item layout, whose root is a
 * QMUILinearLayout. Either inflate overload inflates that layout without attaching it, adds it to
 * the given parent only when asked, and then passes it to bind. bind looks up the indication,
 * stages and title text views by id and builds the holder from them. If any of them is missing, it
 * reports the first id it could not find.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class HhFindListItemRecruitBinding implements ViewBinding {
    public final QMUILinearLayout rootView;
    public final TextView indication;
    /**
     * Refers to the same object as rootView, because bind passes the single cast root for both
     * constructor parameters.
     */
    public final QMUILinearLayout container;
    public final TextView stages;
    public final TextView title;

    public HhFindListItemRecruitBinding(QMUILinearLayout qMUILinearLayout, TextView textView, QMUILinearLayout qMUILinearLayout2, TextView textView2, TextView textView3) {
        this.rootView = qMUILinearLayout;
        this.indication = textView;
        this.container = qMUILinearLayout2;
        this.stages = textView2;
        this.title = textView3;
    }

    public static HhFindListItemRecruitBinding bind(View view) {
        // i always holds the id currently being looked up, so the failure message names the first
        // missing view. For example, with indication found but stages absent, i is R.id.stages
        // when control falls through to the fail call.
        int i = R.id.indication;
        // findChildViewById searches the children of view and returns null when no child carries
        // the id, which is what drives the nested null checks.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.indication);
        if (textView != null) {
            QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) view;
            i = R.id.stages;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.stages);
            if (textView2 != null) {
                i = R.id.title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView3 != null) {
                    return new HhFindListItemRecruitBinding(qMUILinearLayout, textView, qMUILinearLayout, textView2, textView3);
                }
            }
        }
        // Reached only when a lookup returned null; the null return below applies only if
        // BindingErrors.fail returns normally.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static HhFindListItemRecruitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so viewGroup only supplies layout parameters; z
     * decides whether the new view is then added to viewGroup here.
     */
    public static HhFindListItemRecruitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.hh_find_list_item_recruit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public QMUILinearLayout getRoot() {
        return this.rootView;
    }
}
