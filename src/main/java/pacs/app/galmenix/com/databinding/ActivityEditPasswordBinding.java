/*
 * Abstract binding for the edit-password layout. It holds the toolbar view and the
 * HHEditPasswordViewModel, and its static inflate and bind helpers create a binding for
 * R.layout.activity_edit_password. The concrete subclass implements setViewModel and performs the
 * actual view updates.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.more.HHEditPasswordViewModel;

public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    /**
     * Set by the subclass in setViewModel; null until a view model is supplied.
     */
    public HHEditPasswordViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    public ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(HHEditPasswordViewModel viewModel);

    public HHEditPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate forms end here or in the two-argument variant below, and both inflate the
     * edit-password layout through inflateInternal.
     */
    @Deprecated
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater,
                                                      Object component) {
        // Uses no parent and does not attach, so the caller must add the root view itself.
        return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
    }

    public static ActivityEditPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPasswordBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ActivityEditPasswordBinding)ViewDataBinding.bind(component, view, R.layout.activity_edit_password);
    }
}
