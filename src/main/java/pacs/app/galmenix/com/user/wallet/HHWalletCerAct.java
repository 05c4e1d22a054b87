/*
 * Edits the wallet certification form: a list of text fields plus a picture footer for ID card
 * front, ID card back and doctor card, with a demo image. A row with an indicator opens
 * HHCerInputAct with code 99, and its result is written into the controller before the list is
 * rebuilt. A picture tap records which slot is being edited in mPicType, offers gallery or camera,
 * and checks runtime permissions first. Images returning with code 100 (gallery) or 101 (camera,
 * saved at photoPath) pass through HHCerPicEdit, and onPicEdited stores the path in the matching
 * view model. onSave validates the form, uploads it, and finishes with RESULT_OK.
 */
package pacs.app.galmenix.com.user.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.utils.HHFileUtils;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.ActivityHhwalletCerBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter;
import pacs.app.galmenix.com.user.HHUserRoute;
import pacs.app.galmenix.com.user.authdemo.AuthLicenceDemo;
import pacs.app.galmenix.com.user.viewModel.HHCerPicEdit;
import pacs.app.galmenix.com.user.wallet.adapter.HHWalletCerAdapter;
import pacs.app.galmenix.com.user.wallet.data.HHWalletCerDataController;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;
import pacs.app.galmenix.com.user.wallet.entity.HHWalletCerEntity;
import pacs.app.galmenix.com.user.widget.HHCerPicView;
import pacs.app.galmenix.com.user.widget.HHCerPicViewType;

public class HHWalletCerAct extends HHRecyclerAct<HHWalletCerAdapter, HHWalletCerDataController> {

  public ActivityHhwalletCerBinding binding16;
  /**
   * Read from the "onlyCard" extra. It changes the title and is passed to createItems on every
   * rebuild.
   */
  public boolean onlyCard;
  public HHCerPicEdit picEdit;
  /**
   * Set just before the camera opens and read back when code 101 returns, since the camera result
   * carries no data.
   */
  public String photoPath;
  public HHCerPicView picView;
  public ActivityResultLauncher<String[]> cameraPermissionLauncher;
  public ActivityResultLauncher<String[]> storagePermissionLauncher;

  @Override
  public void onItemClick2(int position) {
    HHWalletCerEntity entity = adapter.getItem(position);
    // Only rows showing an indicator are editable; taps on other rows do nothing.
    if (entity.showIndicator) {
      openInputAct(entity.inputType);
    }
  }

  private void refreshItems() {
    // The first call builds the adapter with the picture view attached as its footer. Later calls
    // only submit a new list, so the footer and its images are kept. Both branches append the same
    // trailing entry (empty text, false, 2), so the list has the same shape each time.
    if (isAdapterEmpty()) {
      List<HHWalletCerEntity> items = dataController.createItems(onlyCard, true);
      View headView = createPicHeader();
      items.add(new HHWalletCerEntity("", false, 2));
      HHWalletCerAdapter cerAdapter = new HHWalletCerAdapter(items);
      cerAdapter.setFooterView(headView);
      setRecyclerAdapter(cerAdapter);
    } else {
      List<HHWalletCerEntity> items = dataController.createItems(onlyCard, false);
      items.add(new HHWalletCerEntity("", false, 2));
      adapter.submitList(items);
    }
  }

  public final HHCerPicEdit getPicEdit() {
    // Created on first use, with onPicEdited as its callback for the finished image path.
    if (picEdit == null) {
      picEdit = new HHCerPicEdit(this, (path) -> HHWalletCerAct.this.onPicEdited(path));
    }
    return picEdit;
  }

  @Override
  public HHWalletCerDataController createDataController() {
    // The "cer" extra is cast to HHWalletCertificate, so any other serializable type fails here.
    Serializable serializable = getIntent().getSerializableExtra("cer");
    return new HHWalletCerDataController(this, (HHWalletCertificate) serializable);
  }

  @Override
  public void initData2() {
    super.initData2();
    onlyCard = getIntent().getBooleanExtra("onlyCard", false);
    if (onlyCard) {
      setTitle(R.string.hh_user_edit);
    }
    // Items and the picture footer are built before bindPicClicks attaches tap handlers to the
    // same four view models.
    refreshItems();
    bindPicClicks();
  }

  @Override
  public void onRefresh() {

  }

  private void takePhoto() {
    photoPath = HHUserRoute.onTakePhoto(this);
  }

  public final void pickPhoto() {
    HHUserRoute.onPicker(this);
  }

  public final void openInputAct(HHCerInputType type) {
    Intent intent = new Intent(this, HHCerInputAct.class);
    intent.putExtra("value", dataController.getValue(type));
    intent.putExtra("type", type.getStringType());
    // Code 99 is matched in onActivityResult to apply the returned value.
    startActivityForResult(intent, 99);
  }

  private View createPicHeader() {
    picView = new HHCerPicView(this, null);
    // The first fill passes all four models. onPicEdited later passes only the changed one, with
    // nulls for the others.
    picView.update(dataController.mIdCardFrontVM, dataController.mIdCardBackVM, dataController.mDoctorCardVM, dataController.mDoctorCardDemoVM);
    return picView;
  }

  public final void bindPicClicks() {
    if (dataController != null) {
      dataController.mIdCardFrontVM.setClick((type) -> HHWalletCerAct.this.onPicClick(type));
      dataController.mIdCardBackVM.setClick((type) -> HHWalletCerAct.this.onPicClick(type));
      dataController.mDoctorCardVM.setClick((type) -> HHWalletCerAct.this.onPicClick(type));
      dataController.mDoctorCardDemoVM.setClick((type) -> HHWalletCerAct.this.onPicClick(type));
    }
  }

  private String[] storagePermissions() {
    // Android 13 and later use the media-image and media-video permissions; older versions use
    // read and write external storage.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO} :
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  }

  private String[] cameraPermissions() {
    // Below Android 13, taking a photo also asks for the storage permissions.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
        new String[]{Manifest.permission.CAMERA} :
        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  }

  private boolean hasPermissions(String[] permissions) {
    // A null array counts as granted, blank names are skipped, and an exception from the check
    // counts as not granted.
    if (permissions == null) {
      return true;
    }
    for (String permission : permissions) {
      if (permission == null || permission.trim().isEmpty()) {
        continue;
      }
      try {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      } catch (Exception ignored) {
        return false;
      }
    }
    return true;
  }

  private void registerPermissionLaunchers() {
    // Both launchers are used directly in the request methods, so this registration must run
    // before any photo source can be chosen.
    cameraPermissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(),
        (result) -> HHWalletCerAct.this.onCameraPermissionResult(result));
    storagePermissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(),
        (result) -> HHWalletCerAct.this.onStoragePermissionResult(result));
  }

  private void requestCameraPermission() {
    String[] permissions = cameraPermissions();
    if (hasPermissions(permissions)) {
      takePhoto();
    } else {
      cameraPermissionLauncher.launch(permissions);
    }
  }

  public final void requestStoragePermission() {
    String[] permissions = storagePermissions();
    if (hasPermissions(permissions)) {
      pickPhoto();
    } else {
      storagePermissionLauncher.launch(permissions);
    }
  }

  private void onCameraPermissionResult(Map<String, Boolean> result) {
    for (String permission : cameraPermissions()) {
      // A permission missing from the result map counts as denied. The first denial shows the
      // alert and stops, so the action runs only when every permission is granted.
      if (Boolean.FALSE.equals(result.getOrDefault(permission, false))) {
        HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
        return;
      }
    }
    takePhoto();
  }

  private void onStoragePermissionResult(Map<String, Boolean> result) {
    for (String permission : storagePermissions()) {
      if (Boolean.FALSE.equals(result.getOrDefault(permission, false))) {
        HHAppUtils.Permission.alert(this, R.string.hh_permission_read_storage);
        return;
      }
    }
    pickPhoto();
  }

  public final void onPhotoSourceClick(DialogPlus dialog, Object item, View view, int position) {
    dialog.dismiss();
    // Row 0 leads to the gallery and row 1 to the camera; any other position does nothing.
    switch (position) {
      case 0:
        requestStoragePermission();
        break;
      case 1:
        requestCameraPermission();
        break;
    }
  }

  public final void onSaveResult(boolean success, String msg) {
    dismissProgress();
    if (success) {
      showToastMessage(getString(R.string.hh_cash_info_save_success));
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      showToast(msg);
    }
  }

  public final Unit onPicClick(HHCerPicViewType type) {
    // The demo slot only shows a sample dialog. Other slots record mPicType, which onPicEdited
    // later uses to route the edited image.
    if (type == HHCerPicViewType.DoctorCardDemo) {
      AuthLicenceDemo.Companion.showDemo(this, R.layout.hh_dialog_auth_card_demo, null);
    } else if (dataController != null) {
      dataController.mPicType = type;
      showPhotoDialog();
    }
    return null;
  }

  public final void showPhotoDialog() {
    DialogPlus.newDialog(this)
        .setContentHolder(new ListHolder())
        .setCancelable(true)
        .setExpanded(false)
        .setAdapter(new HHBottomSheetAdapter(this, getResources().getStringArray(R.array.hh_select_photo)))
        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setOnItemClickListener((dialog, item, view, position) -> HHWalletCerAct.this.onPhotoSourceClick(dialog, item, view, position))
        .create()
        .show();
  }

  public void onSave(View view) {
    // validateData returns null when the form is complete, otherwise the message to show.
    String errorMsg = dataController.validateData();
    if (errorMsg == null) {
      saveWallet();
    } else {
      showToast(errorMsg);
    }
  }

  private void saveWallet() {
    showProgress();
    dataController.update((success, msg) -> onSaveResult(success, msg));
  }

  public final Unit onPicEdited(String path) {
    if (dataController != null) {
      // Only the three editable slots are handled; any other mPicType leaves every view model
      // unchanged.
      switch (dataController.mPicType) {
        case IdCardFront:
          dataController.mIdCardFrontVM.setUrl(path);
          picView.update(dataController.mIdCardFrontVM, null, null, null);
          break;
        case IdCardBack:
          dataController.mIdCardBackVM.setUrl(path);
          picView.update(null, dataController.mIdCardBackVM, null, null);
          break;
        case DoctorCard:
          dataController.mDoctorCardVM.setUrl(path);
          picView.update(null, null, dataController.mDoctorCardVM, null);
          break;
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public ViewBinding createBinding() {
    if (binding16 == null) {
      binding16 = ActivityHhwalletCerBinding.inflate(getLayoutInflater());
    }
    return binding16;
  }

  @Override
  public void initView() {
    // The base class fields are assigned from binding16 before super.initView runs, so they are
    // already set when it uses them.
    bindRecyclerViews();
    super.initView();
    // Pull-to-refresh is switched off, which is why onRefresh is empty.
    refreshLayout.setEnabled(false);
    recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
    registerPermissionLaunchers();
  }

  private void bindRecyclerViews() {
    toolbar = binding16.toolbarLayout.toolbar;
    refreshLayout = binding16.refreshLayout;
    recyclerView = binding16.recyclerView;
    contentLayout = binding16.contentLayout;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 100:
          if ((data == null)) return;
          // The gallery URI is copied to a local file, and that path is passed to the editor.
          String path = HHFileUtils.copyFile(this, data.getData());
          getPicEdit().edit(path);
          break;
        case 99:

          if (data == null) return;
          String type = data.getStringExtra("type");
          String value = data.getStringExtra("value");
          HHCerInputType inputType = HHCerInputType.convertType(type);
          // The default branch covers Bank and takes the "name" extra that only the bank path of
          // HHCerInputAct sets.
          switch (inputType) {
            default:
              dataController.updateBankInfo(data.getStringExtra("name"), value);
              break;
            case Name:
              dataController.updateName(value);
              break;
            case CardId:
              dataController.updateCardId(value);
              break;
          }
          // The list is rebuilt so that the row shows the value just stored in the controller.
          refreshItems();
          break;
        case 101:
          // The camera result carries no data, so the path saved by takePhoto is used instead.
          getPicEdit().edit(photoPath);
          break;
      }
    }
  }

}
