/*
 * Holds direct references to the seventeen child views of one expert row in the invite list, plus
 * its RelativeLayout root. inflate creates the row's views and hands the root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all are found. On the
 * first missing child, that child's resource name goes to BindingErrors.fail.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.siyamed.shapeimageview.CircularImageView;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHExpertTypeView;
import unnamed.BindingErrors;

/**
 * Binding for hh_expert_list_item: one expert of the invite list.
 */
public final class HhExpertListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the layout root itself, which bind receives directly rather than
   * finding it by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView brief;

  @NonNull
  public final TextView department;

  @NonNull
  public final LinearLayout hhExpertListIntro;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView name;

  /**
   * bind fails with ClassCastException if the view with id photo is not a CircularImageView.
   */
  @NonNull
  public final CircularImageView photo;

  @NonNull
  public final TextView replyAverage;

  @NonNull
  public final View selectBg;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final View selectLine;

  @NonNull
  public final ImageView specialIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusLine;

  @NonNull
  public final HHExpertTypeView typeView;

  /**
   * Arguments are stored as given, with no null check here; bind is the path that checks each
   * child exists.
   */
  public HhExpertListItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine, @NonNull TextView brief, @NonNull TextView department, @NonNull LinearLayout hhExpertListIntro, @NonNull TextView hospital, @NonNull LinearLayout infoLayout, @NonNull TextView jobTitle, @NonNull TextView name, @NonNull CircularImageView photo, @NonNull TextView replyAverage, @NonNull View selectBg, @NonNull ImageView selectIcon, @NonNull View selectLine, @NonNull ImageView specialIcon, @NonNull TextView status, @NonNull View statusLine, @NonNull HHExpertTypeView typeView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.brief = brief;
    this.department = department;
    this.hhExpertListIntro = hhExpertListIntro;
    this.hospital = hospital;
    this.infoLayout = infoLayout;
    this.jobTitle = jobTitle;
    this.name = name;
    this.photo = photo;
    this.replyAverage = replyAverage;
    this.selectBg = selectBg;
    this.selectIcon = selectIcon;
    this.selectLine = selectLine;
    this.specialIcon = specialIcon;
    this.status = status;
    this.statusLine = statusLine;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhExpertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhExpertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_expert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhExpertListItemBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // Each step stores its id before searching, so when a lookup fails and breaks out, id still
    // names that child for the message.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches below rootView, not rootView itself, and the generic result is
      // cast to the declared type at this assignment.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.brief;
      TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.hh_expert_list_intro;
      LinearLayout hhExpertListIntro = ViewBindings.findChildViewById(rootView, id);
      if (hhExpertListIntro == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircularImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.reply_average;
      TextView replyAverage = ViewBindings.findChildViewById(rootView, id);
      if (replyAverage == null) {
        break missingId;
      }

      // selectBg, selectLine, statusLine and bottomLine are typed View, so they accept any view
      // type carrying their ids.
      id = R.id.select_bg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_line;
      View selectLine = ViewBindings.findChildViewById(rootView, id);
      if (selectLine == null) {
        break missingId;
      }

      id = R.id.special_icon;
      ImageView specialIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.type_view;
      HHExpertTypeView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the row's root to be
      // a RelativeLayout.
      return new HhExpertListItemBinding((RelativeLayout) rootView, bottomLine, brief, department, hhExpertListIntro, hospital, infoLayout, jobTitle, name, photo, replyAverage, selectBg, selectIcon, selectLine, specialIcon, status, statusLine, typeView);
    }
    // The lookup order decides which id is reported when several children are missing: the first
    // one in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // If BindingErrors.fail returns instead of throwing, the caller receives null here.
    return null;
  }
}
