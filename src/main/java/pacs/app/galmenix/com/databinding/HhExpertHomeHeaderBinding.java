/*
 * Holds typed references to the views of the hh_expert_home_header layout, so callers can reach
 * its banner, buttons, grid, tag view and search text without their own lookups. A caller either
 * uses an inflate method, which inflates the layout and passes its root to bind, or calls bind on
 * a view already inflated from that layout. bind looks up fourteen child ids and builds the
 * binding only when every one is found; otherwise it reports the first id that is missing. Each
 * field is final and is set once in the constructor.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.tagView.TagView;

import unnamed.BindingErrors;

/**
 * Every field points into one inflated view tree. getRoot returns the outer LinearLayout, which is
 * the view a caller adds to a container.
 */
public final class HhExpertHomeHeaderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other class throws
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final TextView closeAd;

  @NonNull
  public final RelativeLayout departLayout;

  @NonNull
  public final Button first;

  @NonNull
  public final Button four;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageButton moreDepart;

  @NonNull
  public final TextView search;

  @NonNull
  public final Button second;

  @NonNull
  public final TagView tags;

  @NonNull
  public final Button third;

  @NonNull
  public final View topDepart;

  /**
   * Stores the views exactly as passed. Calling this directly skips bind's lookups and null
   * checks.
   */
  public HhExpertHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout bannerContainer, @NonNull TextView closeAd,
      @NonNull RelativeLayout departLayout, @NonNull Button first, @NonNull Button four,
      @NonNull GridLayout gridLayout, @NonNull View line, @NonNull ImageButton moreDepart,
      @NonNull TextView search, @NonNull Button second, @NonNull TagView tags,
      @NonNull Button third, @NonNull View topDepart) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.closeAd = closeAd;
    this.departLayout = departLayout;
    this.first = first;
    this.four = four;
    this.gridLayout = gridLayout;
    this.line = line;
    this.moreDepart = moreDepart;
    this.search = search;
    this.second = second;
    this.tags = tags;
    this.third = third;
    this.topDepart = topDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller adds getRoot() to a container itself.
   */
  @NonNull
  public static HhExpertHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhExpertHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root and not the
    // parent. The parent is used only so the inflater can create fitting layout params.
    View root = inflater.inflate(R.layout.hh_expert_home_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views under rootView. The binding is built only when every
   * lookup returns non-null.
   */
  @NonNull
  public static HhExpertHomeHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block leaves id holding the id that failed. The code after the
    // block turns that id into a name for the error message.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.close_ad;
      TextView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.depart_layout;
      RelativeLayout departLayout = ViewBindings.findChildViewById(rootView, id);
      if (departLayout == null) {
        break missingId;
      }

      id = R.id.first;
      Button first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.four;
      Button four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_depart;
      ImageButton moreDepart = ViewBindings.findChildViewById(rootView, id);
      if (moreDepart == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.second;
      Button second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.tags;
      TagView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.third;
      Button third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.top_depart;
      View topDepart = ViewBindings.findChildViewById(rootView, id);
      if (topDepart == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups have succeeded.
      return new HhExpertHomeHeaderBinding((LinearLayout) rootView, banner, bannerContainer,
          closeAd, departLayout, first, four, gridLayout, line, moreDepart, search, second, tags,
          third, topDepart);
    }
    // Example: if the layout has no close_ad view, id is R.id.close_ad when the block breaks. The
    // message then ends with that resource's full name, in the package:id/close_ad form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // This line runs only when BindingErrors.fail returns normally, and the method then returns
    // null.
    return null;
  }
}
