/*
 * Gives typed access to the activity_hhcash_confirm layout. Its children are seven TextViews for
 * the amount, the before- and after-tax figures and the bank details, a confirm Button, and the
 * shared toolbar binding. bind checks the children in a fixed order and passes them to the
 * constructor in the same order, so each field corresponds to exactly one layout id. The two
 * inflate overloads differ only in whether a parent supplies layout params and receives the new
 * view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pacs.app.galmenix.com.R;

import unnamed.BindingErrors;

public final class ActivityHhcashConfirmBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootView;

@NonNull
public final TextView afterTaxLabel;

@NonNull
public final TextView afterTaxMoney;

@NonNull
public final TextView bankInfo;

@NonNull
public final TextView bankInfoLabel;

@NonNull
public final Button confirm;

@NonNull
public final TextView money;

@NonNull
public final TextView moneyLabel;

@NonNull
public final TextView preTaxMoney;

@NonNull
public final HhSystemToolbarLayoutBinding toolbarLayout;

/**
 * The parameters follow the order in which bind resolves the views. Keep the two in step when
 * adding a view: several parameters share the TextView type, so a swap would still compile.
 */
public ActivityHhcashConfirmBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView afterTaxLabel, @NonNull TextView afterTaxMoney, @NonNull TextView bankInfo,
    @NonNull TextView bankInfoLabel, @NonNull Button confirm, @NonNull TextView money,
    @NonNull TextView moneyLabel, @NonNull TextView preTaxMoney,
    @NonNull HhSystemToolbarLayoutBinding toolbarLayout) {
  this.rootView = rootView;
  this.afterTaxLabel = afterTaxLabel;
  this.afterTaxMoney = afterTaxMoney;
  this.bankInfo = bankInfo;
  this.bankInfoLabel = bankInfoLabel;
  this.confirm = confirm;
  this.money = money;
  this.moneyLabel = moneyLabel;
  this.preTaxMoney = preTaxMoney;
  this.toolbarLayout = toolbarLayout;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Shorthand for inflating with no parent and no attachment.
 */
@NonNull
public static ActivityHhcashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHhcashConfirmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_hhcash_confirm, parent, false);
  // Attaching happens only after inflation, and it needs a non-null parent when attachToParent is
  // true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityHhcashConfirmBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing id is reported.
  int id;
  // The labelled block lets every lookup exit to the same error path. Control cannot fall off the
  // end of the block, because its last statement returns.
  missingId: {
    id = R.id.after_tax_label;
    TextView afterTaxLabel = ViewBindings.findChildViewById(rootView, id);
    if (afterTaxLabel == null) {
      break missingId;
    }

    id = R.id.after_tax_money;
    TextView afterTaxMoney = ViewBindings.findChildViewById(rootView, id);
    if (afterTaxMoney == null) {
      break missingId;
    }

    id = R.id.bank_info;
    TextView bankInfo = ViewBindings.findChildViewById(rootView, id);
    if (bankInfo == null) {
      break missingId;
    }

    id = R.id.bank_info_label;
    TextView bankInfoLabel = ViewBindings.findChildViewById(rootView, id);
    if (bankInfoLabel == null) {
      break missingId;
    }

    id = R.id.confirm;
    Button confirm = ViewBindings.findChildViewById(rootView, id);
    if (confirm == null) {
      break missingId;
    }

    id = R.id.money;
    TextView money = ViewBindings.findChildViewById(rootView, id);
    if (money == null) {
      break missingId;
    }

    id = R.id.money_label;
    TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
    if (moneyLabel == null) {
      break missingId;
    }

    id = R.id.pre_tax_money;
    TextView preTaxMoney = ViewBindings.findChildViewById(rootView, id);
    if (preTaxMoney == null) {
      break missingId;
    }

    // The toolbar is checked last, so a layout missing both pre_tax_money and toolbar_layout
    // reports pre_tax_money.
    id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    HhSystemToolbarLayoutBinding binding_toolbarLayout = HhSystemToolbarLayoutBinding.bind(toolbarLayout);

    return new ActivityHhcashConfirmBinding((RelativeLayout) rootView, afterTaxLabel, afterTaxMoney,
        bankInfo, bankInfoLabel, confirm, money, moneyLabel, preTaxMoney, binding_toolbarLayout);
  }
  // Converts the failing id to a name such as pacs.app.galmenix.com:id/bank_info and passes it to
  // BindingErrors.missingView. The method then returns null.
  String missingId = rootView.getResources().getResourceName(id);
  BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
  return null;
}
}
