/*
 * Edits one certification field (name, ID card number or bank card number), chosen by the "type"
 * extra and prefilled from the "value" extra. A name is returned without any server call. An ID
 * number is checked for length and uploaded. A bank card number takes two chained calls: first the
 * bank name is looked up, then the bank info is uploaded, all under one progress dialog. Each
 * success returns the type and value, plus the bank name for cards, in a RESULT_OK intent.
 */
package pacs.app.galmenix.com.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhcerInputBinding;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.user.wallet.data.HHWalletCerDataController;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;

public class HHCerInputAct extends HHActivity {

  public ActivityHhcerInputBinding binding;
  public HHWalletCerDataController dataController;
  public HHCerInputType type;

  /**
   * First step of the bank-card chain. On success the progress dialog stays up while
   * verifyBankInfo runs, and only a failure dismisses it here.
   */
  public final void onBankNameResult(boolean success, String msg) {
    if (success) {
      verifyBankInfo();
    } else {
      dismissProgress();
      showToast(msg);
    }
  }

  /**
   * value is the exact text that was sent, captured at submit time, so the caller receives what
   * the server accepted.
   */
  public final void onCardIdResult(String value, boolean success, String msg) {
    dismissProgress();
    if (success) {
      Intent data = new Intent();
      data.putExtra("type", type.getStringType());
      data.putExtra("value", value);
      setResult(Activity.RESULT_OK, data);
      finish();
    } else {
      showToast(msg);
    }
  }

  public final void onBankInfoResult(String value, String name, boolean success, String msg) {
    dismissProgress();
    if (success) {
      Intent data = new Intent();
      data.putExtra("type", type.getStringType());
      data.putExtra("value", value);
      // Only the bank path adds "name", which the wallet screen reads when it updates bank info.
      data.putExtra("name", name);
      setResult(Activity.RESULT_OK, data);
      finish();
    } else {
      showToast(msg);
    }
  }

  public void onSaveBtnClick(View view) {
    submitByType();
  }

  @Override
  public ViewBinding createBinding() {
    if (binding == null) {
      binding = ActivityHhcerInputBinding.inflate(getLayoutInflater());
    }
    return binding;
  }

  @Override
  public void initData2() {
    super.initData2();
    // The type decides the title, hint and input rules below, and which submit path runs later.
    type = HHCerInputType.convertType(getIntent().getStringExtra("type"));
    setTitle(type.getTitle());
    binding.input.setHint(type.getHint());
    String value = getIntent().getStringExtra("value");
    // Bank card numbers accept digits only and display in groups of four separated by spaces, for
    // example "6222021234567890" shows as "6222 0212 3456 7890".
    if (type == HHCerInputType.Bank) {
      binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
      binding.input.setSeparator(" ");
      binding.input.setPattern(new int[]{4, 4, 4, 4, 4});
    }
    binding.input.setTextEx(value);
    // When a value is prefilled, the cursor is placed at its end.
    if (!TextUtils.isEmpty(value)) {
      Editable editable = binding.input.getText();
      if (editable != null) {
        binding.input.setSelection(editable.length());
      }
    }
    dataController = new HHWalletCerDataController(this);
  }

  @Override
  public void initView() {
    setupToolbar(binding.toolbarLayout.toolbar);
  }

  public void submitByType() {
    // Empty input is ignored without any message.
    if (TextUtils.isEmpty(binding.input.getText())) return;
    switch (type) {
      case Name:
        submitName();
        break;
      case CardId:
        verifyCardId();
        break;
      // The default branch covers Bank and any type not listed above.
      default:
        verifyBankName();
        break;
    }
  }

  public final void verifyBankName() {
    showProgressWithLabel(null);
    String num = binding.input.getTextTrimmed();
    dataController.getBankName(num, (success, msg) -> onBankNameResult(success, msg));
  }

  public final void verifyCardId() {
    String num = binding.input.getTextTrimmed();
    int length = num.length();
    // Only 15 or 18 characters pass. For example, a 17-character entry shows a toast and sends
    // nothing.
    if (num.isEmpty() || !(length == 15 || length == 18)) {
      showToast(getString(R.string.hh_auth_error_add_id_card_number));
      return;
    }
    showProgressWithLabel(null);
    // num is captured so that the returned value matches what was uploaded.
    dataController.updateCardId(num, (success, msg) -> onCardIdResult(num, success, msg));
  }

  /**
   * No validation or upload happens here; the caller stores the name and saves it with the rest of
   * the form.
   */
  public final void submitName() {
    String name = binding.input.getTextTrimmed();
    Intent data = new Intent();
    data.putExtra("type", type.getStringType());
    data.putExtra("value", name);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  public final void verifyBankInfo() {
    String id = binding.input.getTextTrimmed();
    // The bank name and bank id are read from the controller after getBankName has succeeded in
    // the first step.
    String name = dataController.getBankNameFromInfo();
    dataController.updateBankInfo(dataController.getBankId(), name, id, (success, msg) -> onBankInfoResult(id, name, success, msg));
  }

}
