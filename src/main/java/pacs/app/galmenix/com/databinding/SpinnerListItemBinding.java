/*
 * Binds the spinner_list_item layout, whose root is itself a TextView, so no child lookups are
 * needed. inflate builds the view and hands it to bind, which casts the root once and stores it in
 * both fields.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class SpinnerListItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final TextView textView;

    public SpinnerListItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; when attachToParent is true the method adds it to
        // parent itself, so parent must then be non-null.
        View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerListItemBinding bind(@NonNull View rootView) {
        // A null root is reported through BindingErrors.fail before any cast is attempted.
        if (rootView == null) {
            BindingErrors.fail("rootView");
            return null;
        }

        TextView textView = (TextView) rootView;

        return new SpinnerListItemBinding((TextView) rootView, textView);
    }
}
