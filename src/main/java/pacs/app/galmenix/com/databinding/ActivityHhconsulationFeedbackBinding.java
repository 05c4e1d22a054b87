/*
 * Declares the data-binding class for activity_hhconsulation_feedback, exposing a Toolbar, an
 * HHThumbnailView and a FeedbackVM view model. Unlike the plain view bindings beside it, it
 * extends ViewDataBinding and leaves setViewModel abstract for a concrete subclass to supply. The
 * inflate and bind overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). Those deprecated overloads in turn call ViewDataBinding's
 * own inflation and binding for this layout id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.widget.HHThumbnailView;
import pacs.app.galmenix.com.consultation.reply.feedback.FeedbackVM;

public abstract class ActivityHhconsulationFeedbackBinding extends ViewDataBinding {
/**
 * Read by getViewModel. Nothing in this class assigns it, so it stays null until something writes
 * it.
 */
public FeedbackVM mViewModel;

@NonNull
public final Toolbar toolbar;

@NonNull
public final HHThumbnailView thumbnail;

public ActivityHhconsulationFeedbackBinding(Object bindingComponent, View root,
    int localFieldCount, Toolbar toolbar, HHThumbnailView thumbnail) {
  // localFieldCount goes straight to ViewDataBinding and is not otherwise used here.
  super(bindingComponent, root, localFieldCount);
  this.toolbar = toolbar;
  this.thumbnail = thumbnail;
}

public FeedbackVM getViewModel() {
  return mViewModel;
}

public abstract void setViewModel(@Nullable FeedbackVM viewModel);

@Deprecated
@NonNull
public static ActivityHhconsulationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hhconsulation_feedback, root, attachToRoot, component);
}

@Deprecated
@NonNull
public static ActivityHhconsulationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
  return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hhconsulation_feedback, null, false, component);
}

@Deprecated
public static ActivityHhconsulationFeedbackBinding bind(@NonNull  View view,
    @Nullable  Object component) {
  // The result of ViewDataBinding.bind is cast to this type before it is returned to the caller.
  return (ActivityHhconsulationFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_hhconsulation_feedback);
}

public static ActivityHhconsulationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

public static ActivityHhconsulationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

public static ActivityHhconsulationFeedbackBinding bind(@NonNull  View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}
}
