/*
 * Binds the weixin_result layout, whose LinearLayout root is the only view it exposes. inflate
 * creates the view detached, adds it to parent when attachToParent is true, and passes it to bind,
 * which null-checks and casts the root.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class WeixinResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public WeixinResultBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeixinResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeixinResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.weixin_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeixinResultBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            BindingErrors.fail("rootView");
            return null;
        }

        // No children are looked up, so any LinearLayout root binds, while a root of another type
        // throws ClassCastException.
        return new WeixinResultBinding((LinearLayout) rootView);
    }
}
