/*
 * Holds the title TextView and the topSpace view of an inflated hh_expert_section_view under its
 * LinearLayout root. The inflate overloads create the view tree and hand it to bind. bind looks up
 * each child by id and builds the binding only when both are found, and a caller that already has
 * the tree can call bind directly.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pacs.app.galmenix.com.R;
import unnamed.BindingErrors;

/**
 * Binding for hh_expert_section_view: a section title with its top spacer.
 */
public final class HhExpertSectionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpace;

  public HhExpertSectionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull View topSpace) {
    this.rootView = rootView;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhExpertSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhExpertSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_expert_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhExpertSectionViewBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // Lookups run in a fixed order, title then top_space, and id keeps the one last tried, so when
    // both are missing the error names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new HhExpertSectionViewBinding((LinearLayout) rootView, title, topSpace);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message passed to BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
