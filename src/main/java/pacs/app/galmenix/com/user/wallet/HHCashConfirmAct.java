/*
 * Runs the cash-withdrawal confirm screen. It shows the amount passed in as the "money" extra,
 * lets the user pick a bank card from a bottom sheet, and submits the withdrawal through
 * HHCashDataController. The bank list is loaded lazily on the first bank tap and then cached in
 * the controller's bankItems. Each network call shows a progress dialog that its result callback
 * dismisses. On success the success screen opens, and this screen closes itself when that screen
 * returns RESULT_OK.
 */
package pacs.app.galmenix.com.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhcashConfirmBinding;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.user.wallet.data.HHCashDataController;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankItem;
import pacs.app.galmenix.com.utils.HHCommonUtils;

public class HHCashConfirmAct extends HHActivity {

  public ActivityHhcashConfirmBinding binding;
  public HHCashDataController dataController;
  /**
   * Kept as a field so every submit passes the same listener, which routes the result to
   * onConfirmResult.
   */
  public final HHDataControllerListener confirmListener =
      (success, msg) -> HHCashConfirmAct.this.onConfirmResult(success, msg);

  private void onConfirmClick(View view) {
    submitConfirm();
  }

  private void onBankClick(View view) {
    chooseBank();
  }

  @Override
  public ViewBinding createBinding() {
    // Inflates once and caches, so repeated calls return the same binding that initView later
    // uses.
    if (binding == null) {
      binding = ActivityHhcashConfirmBinding.inflate(getLayoutInflater());
    }
    return binding;
  }

  @Override
  public void initData2() {
    super.initData2();
    dataController = new HHCashDataController(this);
  }

  @Override
  public void initView() {
    setupToolbar(binding.toolbarLayout.toolbar);
    // A missing extra yields 0.0f, which is still formatted into the money string.
    float money = getIntent().getFloatExtra("money", 0.0f);
    binding.money.setText(getString(R.string.hh_wallet_cash_money, money));
    // The label starts as a prompt and is replaced by the chosen bank's text in onBankSelected.
    setBankName(getString(R.string.hh_tip_cash_bank_info));
    binding.confirm.setOnClickListener(view -> onConfirmClick(view));
    binding.bankInfo.setOnClickListener(view -> onBankClick(view));
  }

  public final void setBankName(String text) {
    binding.bankInfo.setText(text);
  }

  public final void onConfirmResult(boolean success, String msg) {
    dismissProgress();
    if (success) {
      navigateToSuccess();
    } else {
      showToast(msg);
    }
  }

  public final void onBankListResult(boolean success, String msg) {
    dismissProgress();
    if (success) {
      showBankSheet();
    } else {
      showToast(msg);
    }
  }

  /**
   * The position is the sheet row index, which matches bankItems order because showBankSheet adds
   * rows in that order, so select(position) returns the tapped item.
   */
  public final void onBankSelected(QMUIBottomSheet sheet, View sheetItemView, int position, String item) {
    sheet.dismiss();
    HHBankItem info = dataController.select(position);
    setBankName(info.getBankInfo());
  }

  public void chooseBank() {
    // Drops rapid repeat taps so that two sheets or two list requests are not started.
    if (HHCommonUtils.isFastClick()) return;
    // The list is fetched only while bankItems is empty, and later taps reuse it. If the server
    // returns an empty list, every tap fetches again.
    if (!dataController.bankItems.isEmpty()) {
      showBankSheet();
    } else {
      showProgress();
      dataController.getBankList((success, msg) -> onBankListResult(success, msg));
    }
  }

  public void submitConfirm() {
    if (HHCommonUtils.isFastClick()) return;
    // Submission is refused with a toast until a bank has been selected.
    if (dataController.selectBank == null) {
      showToast(getString(R.string.hh_error_tip_cash_bank_info));
      return;
    }
    showProgressWithLabel(null);
    dataController.confirm(confirmListener);
  }

  public final void showBankSheet() {
    // Rows are added in list order, so a row's click position equals its index in bankItems.
    ArrayList<HHBankItem> items = dataController.bankItems;
    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
    builder
        .setGravityCenter(true)
        .setTitle("选择提现银行卡")
        .setAddCancelBtn(true)
        .setAllowDrag(true)
        .setNeedRightMark(false)
        .setOnSheetItemClickListener((sheet, view, position, tag) -> onBankSelected(sheet, view, position, tag));
    for (HHBankItem item : items) {
      builder.addItem(item.getBankInfo());
    }
    builder.build().show();
  }

  public final void navigateToSuccess() {
    // Request code 100 is used, but onActivityResult reacts to RESULT_OK from any request.
    startActivityForResult(new Intent(this, HHCashSuccessAct.class), 100);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // HHCashSuccessAct returns RESULT_OK from its button, so tapping it closes both screens.
    if (resultCode == Activity.RESULT_OK) {
      finish();
    }
  }

}
