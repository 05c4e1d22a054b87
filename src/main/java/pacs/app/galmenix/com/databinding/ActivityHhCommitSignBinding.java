/*
 * Declares the data-binding contract for the activity_hh_commit_sign layout: final fields for the
 * drawing surface, sign icon and sign layout, protocol button and protocol layout, divider and
 * toolbar, plus the HHPayViewModel the layout reads from. The constructor only stores views the
 * subclass has already located. setViewModel is abstract, so the subclass decides which bindings
 * to refresh. Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.byox.drawview.views.DrawView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.pay.HHPayViewModel;

public abstract class ActivityHhCommitSignBinding extends ViewDataBinding {
  /**
   * Written by the concrete setViewModel and read back by getViewModel; it stays null until a view
   * model is set.
   */
  public HHPayViewModel mViewModel;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final View line;

  @NonNull
  public final Button protocolButton;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to the base class and sizes how many observable fields the
   * binding can register listeners on.
   */
  public ActivityHhCommitSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawView drawView, View line, Button protocolButton, LinearLayout protocolLayout,
      ImageView signIcon, RelativeLayout signLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawView = drawView;
    this.line = line;
    this.protocolButton = protocolButton;
    this.protocolLayout = protocolLayout;
    this.signIcon = signIcon;
    this.signLayout = signLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HHPayViewModel viewModel);

  @Nullable
  public HHPayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHhCommitSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHhCommitSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHhCommitSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding library creates the view tree and picks the concrete binding class mapped
    // to R.layout.activity_hh_commit_sign.
    return ViewDataBinding.<ActivityHhCommitSignBinding>inflateInternal(inflater, R.layout.activity_hh_commit_sign, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHhCommitSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHhCommitSignBinding>inflateInternal(inflater, R.layout.activity_hh_commit_sign, null, false, component);
  }

  public static ActivityHhCommitSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhCommitSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_hh_commit_sign, since the base bind
    // looks up the binding by that layout id.
    return (ActivityHhCommitSignBinding)bind(component, view, R.layout.activity_hh_commit_sign);
  }
}
