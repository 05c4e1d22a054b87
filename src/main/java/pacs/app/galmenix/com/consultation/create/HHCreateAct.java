/*
 * Drives a screen for creating or editing a consultation order. It builds the view model from a
 * cached JSON copy or from the launching intent, loads the order's components through HHCreateDC
 * and shows them in a RecyclerView through HHCreateAdapter. Photos, videos, gene and immuno picks
 * arrive as HHCreateEvent posts or activity results and are handed to the view model. Drafts are
 * saved, submitted, paid for or deleted over the network, and the outcome is posted as HHListEvent
 * objects on EventBus. The fields viewModel, dataController, adapter, detection and finishing are
 * shared state that most methods read, so the view model must exist before any other step runs.
 */
package pacs.app.galmenix.com.consultation.create;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHNetFetch;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.galmenix.matisse.Matisse;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.logger.Logger;
import com.picker.PhotoPicker;

import io.github.prirevex.annca.Annca;
import io.github.prirevex.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.create.adapter.HHCreateAdapter;
import pacs.app.galmenix.com.consultation.create.entity.HHImmunoHeaderEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHNormalHeaderEntity;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.listener.HHSaveDraftListener;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCreateViewModel;
import pacs.app.galmenix.com.consultation.create.widget.HHeaderView;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.event.HHListEventType;
import pacs.app.galmenix.com.consultation.gene.data.HHGeneListDC;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;
import pacs.app.galmenix.com.databinding.ActivityHhcreateBinding;
import pacs.app.galmenix.com.item.data.CheckOrderShow;
import pacs.app.galmenix.com.item.data.CheckShowResult;
import pacs.app.galmenix.com.item.data.ItemSubmitData;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter;
import pacs.app.galmenix.com.uikit.widget.OnPermissionListener;
import pacs.app.galmenix.com.uikit.widget.PermissionPresent;

/**
 * Overrides the HHActivity hooks createBinding, initView, initData2 and resumeFromCache, and wires
 * the network callbacks back into the view model.
 */
public class HHCreateAct extends HHActivity {
    /**
     * Set by resumeFromCache when a cached model parses; initData2 builds it from the intent only
     * while it is still null.
     */
    public HHCreateViewModel viewModel;
    /**
     * Copied from the model in onCheckDone; when true, buildComponentList adds no header entity
     * and setupAdapter sets no header view.
     */
    public boolean detection = false;
    /**
     * The same Gson instance writes the cache in onSaveInstanceState and reads it in
     * resumeFromCache, so both sides use the same mapping.
     */
    public final Gson gson = new Gson();
    public HHCreateAdapter adapter;
    /**
     * Keeps the delete menu from being inflated again each time invalidateOptionsMenu re-runs
     * onPrepareOptionsMenu.
     */
    public boolean menuInflated;
    public HHCreateDC dataController;
    /**
     * Set in finish() so that shouldSaveTempDraft returns false during the onPause that follows
     * leaving the screen.
     */
    public boolean finishing;
    public ActivityHhcreateBinding binding;
    public HHGeneListDC geneListDc;
    /**
     * All three launchers are created in registerPermissionLaunchers from initData2, because
     * androidx requires registerForActivityResult before the activity reaches STARTED.
     */
    public ActivityResultLauncher<String[]> cameraPermissionLauncher;
    public ActivityResultLauncher<String[]> videoPermissionLauncher;
    public ActivityResultLauncher<String[]> storagePermissionLauncher;
    /**
     * Written when the take-photo option is chosen and read back when request code 101 returns.
     */
    public String takePhotoPath;

    /**
     * Runs when request code 666, sent by startPayment, comes back OK. It marks the order paid and
     * refreshes the buttons, so the submit label can drop its pay wording. It then asks to submit
     * if canSubmit passes and otherwise explains what is still missing.
     */
    private void onPayResult() {
        viewModel.updatePaySuccess();
        updateButtons();
        HHCreateViewModel.HHSubmitCheck check = viewModel.canSubmit();
        if (check.passed) showSubmitDialog();
        else showWriteNoticeDialog();
    }

    /**
     * The view model shows the confirmation; only its confirm callback reaches deleteDraft.
     */
    private void delAlert() {
        viewModel.delDraft((dialog, which) -> deleteDraft());
    }

    /**
     * The submit button handler. A failed check only shows the check's message and sends nothing.
     */
    private void checkAndSubmit() {
        HHCreateViewModel.HHSubmitCheck check = viewModel.canSubmit();
        if (check.passed) {
            // A collection-only order that needs the user's signature goes to the sign screen
            // instead of a direct network submit.
            if (viewModel.isOnlyCollection() && viewModel.submitUserSign) {
                HHCommitSignAct.Companion.sign(this, viewModel.getOrderId());
            } else {
                // A null listener makes onSaveDraftAndSubmitResult continue to submitAfterSave and
                // then submitOrder once the save succeeds.
                submitConsultation(viewModel.getConsulation(false), null);
            }
        } else {
            showToast(check.message);
        }
    }

    /**
     * Opens the chooser at once when every camera permission is granted; otherwise an explanation
     * dialog comes first and the system prompt follows on onNext.
     */
    private void requestPhotoPermission() {
        String[] permissions = getCameraPermissions();
        if (hasPermissions(permissions)) openPhotoChooser();
        else
            PermissionPresent.Companion.show(this, true, false, false, true, new OnPermissionListener() {
                @Override
                public void onNext() {
                    // The result comes back in onCameraPermissionResult, which reopens the chooser
                    // only if all permissions were granted.
                    cameraPermissionLauncher.launch(permissions);
                }
            });
    }

    private void showPhotoDialog() {
        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(new HHBottomSheetAdapter(this, getResources().getStringArray(R.array.hh_select_photo)))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnCancelListener(dialog -> {
                })
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // The sheet is dismissed before acting so it does not stay on screen under the
                    // picker or camera.
                    dialog.dismiss();
                    // Positions follow the order of the R.array.hh_select_photo entries: 0 picks
                    // from storage and 1 takes a photo.
                    switch (position) {
                        case 0:
                            String[] permissions = getStoragePermissions();
                            if (hasPermissions(permissions))
                                PhotoPicker.forImageAndVideo(this);
                            else
                                storagePermissionLauncher.launch(permissions);
                            break;
                        case 1:
                            // The path is kept so that the request-code-101 branch of
                            // onActivityResult can pass the captured file to the view model.
                            takePhotoPath = HHAppUtils.onTakePhoto(this);
                            break;
                    }
                })
                .create().show();
    }

    private void openPhotoChooser() {
        showPhotoDialog();
    }

    /**
     * From API 33 (TIRAMISU), the separate image and video read permissions replace
     * READ_EXTERNAL_STORAGE.
     */
    private String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Below API 33, camera capture also asks for WRITE_EXTERNAL_STORAGE; from 33 only CAMERA is
     * asked for.
     */
    private String[] getCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return new String[]{Manifest.permission.CAMERA};
        else {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * Returns true only if every non-blank entry is granted. A null array counts as granted and
     * any exception counts as not granted. For example, {CAMERA, ""} with CAMERA granted returns
     * true, because the blank entry is skipped.
     */
    private boolean hasPermissions(String[] permissions) {
        if (permissions == null) return true;
        for (String perm : permissions) {
            try {
                // blank entries are skipped
                if (perm == null || perm.trim().isEmpty()) continue;
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED)
                    return false;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each launcher uses RequestMultiplePermissions, so its callback gets a map from permission
     * name to granted flag.
     */
    private void registerPermissionLaunchers() {
        cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onCameraPermissionResult(result));
        videoPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onVideoPermissionResult(result));
        storagePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onStoragePermissionResult(result));
    }

    /**
     * Checks the same list that was requested. A permission missing from the map counts as denied
     * through the FALSE default. The first denial shows the alert and stops, so the chooser opens
     * only when all were granted.
     */
    public void onCameraPermissionResult(Map<String, Boolean> result) {
        for (String permission : getCameraPermissions()) {
            if (Boolean.FALSE.equals(result.getOrDefault(permission, Boolean.FALSE))) {
                HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
                return;
            }
        }
        openPhotoChooser();
    }

    /**
     * Needs camera and audio, plus storage below API 33. It reuses the camera alert text when a
     * permission is denied.
     */
    public void onVideoPermissionResult(Map<String, Boolean> result) {
        for (String permission : getVideoPermissions()) {
            if (Boolean.FALSE.equals(result.getOrDefault(permission, Boolean.FALSE))) {
                HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
                return;
            }
        }
        openCamera();
    }

    public void onStoragePermissionResult(Map<String, Boolean> result) {
        for (String permission : getStoragePermissions()) {
            if (Boolean.FALSE.equals(result.getOrDefault(permission, Boolean.FALSE))) {
                HHAppUtils.Permission.alert(this, R.string.hh_permission_read_storage);
                return;
            }
        }
        PhotoPicker.forImageAndVideo(this);
    }

    public void startPayment() {
        // Request code 666 is the one onActivityResult routes to onPayResult.
        HHConsultationRoute.pay(this, viewModel.getmModel(), 666);
    }

    public void requestVideoPermission() {
        String[] permissions = getVideoPermissions();
        if (hasPermissions(permissions)) openCamera();
        else
            PermissionPresent.Companion.show(this, true, true, false, true, new OnPermissionListener() {
                @Override
                public void onNext() {
                    videoPermissionLauncher.launch(permissions);
                }
            });
    }

    /**
     * When the data controller reports errorData, the screen closes before any request is made.
     * Otherwise the progress shown here is dismissed in dataListener.
     */
    public void requestComponent() {
        if (dataController.errorData()) {
            finish();
            return;
        }
        showProgress();
        dataController.requestComponent(dataListener);
    }

    public void openCamera() {
        // Request code 368 matches the onActivityResult branch that passes the recording to
        // viewModel.receiverData.
        AnncaConfiguration.Builder builder = new AnncaConfiguration.Builder(this, 368);
        builder.setMediaAction(AnncaConfiguration.MEDIA_ACTION_VIDEO);
        builder.setMediaQuality(12);
        // 120 * 1000 gives 120000 as the minimum duration value.
        builder.setMinimumVideoDuration(120 * 1000);
        // CAMERA is checked again here even after a grant, so a later revocation shows the alert
        // instead of launching.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
            return;
        }
        new Annca(builder.build()).launchCamera();
    }

    /**
     * Reached from onNewIntent when the "select_expert" extra is present. The adapter is rebuilt
     * before the reload, and the reload then submits the fresh list to it.
     */
    public void onExpertSelected(Intent data) {
        if (viewModel == null || data == null) return;
        viewModel.updateExpert(data);
        setupAdapter();
        requestComponent();
    }

    /**
     * The header placeholder goes to index 0 under the same condition that setupAdapter uses to
     * attach a header view. For example, an immuno order that is not a gene test, not detection
     * and not collection-only gets an HHImmunoHeaderEntity first.
     */
    public ArrayList buildComponentList() {
        ArrayList entities = viewModel.getComponentList();
        if (!viewModel.isGeneTest() && !detection && !viewModel.isOnlyCollection()) {
            entities.add(0, viewModel.isImmuno() ? new HHImmunoHeaderEntity() : new HHNormalHeaderEntity());
        }
        return entities;
    }

    /**
     * Runs only for gene tests with an expert chosen. geneListDc is kept in a field because
     * onGeneListResult reads its mData.
     */
    public void requestGeneListIfNeeded() {
        if (!viewModel.isGeneTest()) return;
        if (viewModel.expertId == null) return;
        geneListDc = new HHGeneListDC(this, viewModel.getOrderId());
        geneListDc.requestGeneList((ret, msg) -> onGeneListResult(ret, msg));
    }

    /**
     * Keeps the genes whose id equals expertId and hands that list, which may be empty, to
     * updateGene.
     */
    public void onGeneListResult(boolean ret, String msg) {
        ArrayList<HHGeneItemModel> expertGenes = new ArrayList<>();
        for (HHGeneItemModel gene : geneListDc.mData) {
            if (gene.id.equals(viewModel.expertId)) {
                expertGenes.add(gene);
            }
        }
        viewModel.updateGene(expertGenes);
    }

    /**
     * Passes true as the toast flag to canSaveDraft, unlike the pay path in createHeaderView.
     */
    public void saveDraftThen(final HHSaveDraftListener listener) {
        saveDraft(true, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK is dropped for every request code, including the
        // payment codes 666 and 667.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 10001) {
            // The view model's entity list is refreshed from what the adapter currently holds
            // before media is appended to it.
            viewModel.entities = (ArrayList) adapter.getItems();
            viewModel.receiverDataFromGallery(Matisse.obtainResult(data));
        } else if (requestCode == 368) {
            viewModel.entities = (ArrayList) adapter.getItems();
            viewModel.receiverData(data);
        } else if (requestCode == 122223) {
            viewModel.receiverEditPhoto(data);
        } else if (requestCode == 10003) {
            // Returning with code 10003 submits the current form through the same path as
            // submitCurrent.
            submitCurrent();
        } else if (requestCode == 26) {
            viewModel.updateImmnuo(data);
        } else if (requestCode == 27) {
            viewModel.updateGene(data);
        } else if (requestCode == 28) {
            viewModel.updateDetection(data);
        } else if (requestCode == 666) {
            // 666 comes from startPayment and 667 from the pay call in submitOrder; only 667 goes
            // straight to the submit event.
            onPayResult();
        } else if (requestCode == 667) {
            postSubmitEvent();
        } else if(requestCode == 101){
            // photo taken with the system camera
            if(!TextUtils.isEmpty(takePhotoPath) && viewModel != null) {
                viewModel.entities = (ArrayList) adapter.getItems();
                viewModel.receiverDataFromTakePhoto(takePhotoPath);
            }
        }
    }

    /**
     * The shared callback for requestComponent. On success it updates components, starts the gene
     * request and sets the title. The first load, with no adapter yet, goes through onCheckDone to
     * build one; later loads submit a rebuilt list to the existing adapter. Failures only show the
     * message.
     */
    public HHDataControllerListener dataListener = new HHDataControllerListener() {
        @Override
        public void onResult(boolean ret, String msg) {
            dismissProgress();
            if (ret) {
                viewModel.updateComponent(dataController.mData);
                requestGeneListIfNeeded();
                setTitle(viewModel.getTitle());
                if(adapter == null) onCheckDone();
                else adapter.submitList(buildComponentList());
            } else {
                showToast(msg);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Collection-only orders leave without a prompt; other orders prompt to save only when
        // isChangeData reports edits.
        if (viewModel.isOnlyCollection()) {
            super.onBackPressed();
            return;
        }
        boolean modify = viewModel.isChangeData();
        if (!modify) {
            super.onBackPressed();
        } else showSaveDraftDialog();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated only once, so every call returns the same binding that initView and the other
        // methods use.
        if(binding == null) binding = ActivityHhcreateBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the register call in initData2.
        viewModel.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying "select_expert" is an expert pick; any other new intent replaces the
        // view model's intent data and reloads the components.
        if (intent != null && intent.getSerializableExtra("select_expert") != null) {
            onExpertSelected(intent);
            return;
        }
        if (viewModel == null) return;
        viewModel.updateIntent(intent);
        requestComponent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            delAlert();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // onBackOrHome decides between finishing and prompting, and its result becomes this
            // method's return value.
            return onBackOrHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("onPause");
        // Keeps unsaved edits through HHCreateTemp whenever the screen leaves the foreground
        // without finishing.
        if (shouldSaveTempDraft()) {
            HHConsulationModel model = viewModel.getTempConsulation();
            HHCreateTemp.createTemp(model);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Collection-only orders never get the delete menu. Otherwise it is inflated once, the
        // first time needSaveDraft is true.
        if(viewModel != null && viewModel.isOnlyCollection()) return super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        if (!menuInflated && viewModel != null && viewModel.needSaveDraft()) {
            menuInflated = true;
            inflater.inflate(R.menu.hh_create_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.e("create onSaveInstanceState");
        // Writes the model to shared preferences under the key that resumeFromCache reads.
        // resumeSmallWhenSaveLocal is applied to the component before serializing.
        if (shouldSaveTempDraft()) {
            HHConsulationModel model = viewModel.getTempConsulation();
            model.orderComponent.resumeSmallWhenSaveLocal();
            HHSharedPreferences.putString("hh_create_activity_cache",
                    gson.toJson(model));
            Logger.e("create onSaveInstanceState success");
        }
    }

    public String[] getVideoPermissions() {
        // From API 33 recording needs camera and audio only; below it WRITE_EXTERNAL_STORAGE is
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        else {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @Override
    public void resumeFromCache(Bundle savedInstanceState) {
        // A missing or unparsable cache leaves model null, so viewModel keeps its value and
        // initData2 builds one from the intent.
        String cache = HHSharedPreferences.getValue("hh_create_activity_cache");
        HHConsulationModel model = null;
        try {
            model = gson.fromJson(cache, HHConsulationModel.class);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        if (model != null) {
            viewModel = createViewModel(model);
        }
    }

    public HHCreateViewModel createViewModel(HHConsulationModel model) {
        return new HHCreateViewModel(this, model);
    }

    public HHCreateViewModel createViewModelFromIntent() {
        return new HHCreateViewModel(this, getIntent());
    }

    public void clearLocalFileLater() {
        // Posting to the RecyclerView queue defers the file cleanup until after the current
        // main-thread work, such as the backToMain navigation that follows.
        binding.recyclerView.post(() -> HHCreateAct.this.clearLocalFile());
    }

    public void onCheckDone() {
        // detection must be set before setupAdapter, because buildComponentList and the header
        // check both read it.
        detection = viewModel.getmModel().isDetection();
        setupAdapter();
        updateButtons();
    }

    public void updateButtons() {
        // Collection-only orders hide the draft button and always show plain submit. Otherwise the
        // label depends on needPay and the draft button on needSaveDraft.
        if (viewModel.isOnlyCollection()) {
            binding.saveDraftButton.setVisibility(View.GONE);
            binding.submitButton.setText(R.string.hh_submit);
        } else {
            binding.submitButton.setText(viewModel.needPay() ? R.string.hh_submit_and_pay : R.string.hh_submit);
            binding.saveDraftButton.setVisibility(viewModel.needSaveDraft() ? View.VISIBLE : View.GONE);
        }
        // Re-runs onPrepareOptionsMenu so the delete item can appear once drafts become savable.
        invalidateOptionsMenu();
    }

    public View createHeaderView() {
        if (viewModel.isImmuno()) {
            // Both layouts are inflated with the RecyclerView's parent only for layout params and
            // are not attached to it.
            return LayoutInflater.from(this).inflate(R.layout.hh_create_immuno_header_view, (ViewGroup) binding.recyclerView.getParent(), false);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.hh_create_header_info_layout, (ViewGroup) binding.recyclerView.getParent(), false);
            HHeaderView headerView = view.findViewById(R.id.header_view);
            // The left action saves without a toast and then starts payment; the right action
            // saves with a toast and then changes the expert.
            viewModel.headerViewModel.leftClickListener = v -> saveDraft(false, () -> startPayment());
            viewModel.headerViewModel.rightClickListener = v -> saveDraftThen(() -> changeExpert());
            headerView.bindViewModel(viewModel.headerViewModel);
            return view;
        }
    }

    public void saveDraft(boolean toast, HHSaveDraftListener listener) {
        // On a passed check the draft form of the model (getConsulation(true)) is sent; otherwise
        // only the check message is shown.
        HHCreateViewModel.HHSubmitCheck check = viewModel.canSaveDraft(toast);
        if (check.passed)
            submitModel(viewModel.getConsulation(true), listener);
        else
            showToast(check.message);
    }

    public boolean shouldSaveTempDraft() {
        // Temp drafts are kept only for orders that can be drafted and have changed, and never
        // after finish() has run.
        if (this.viewModel == null || this.viewModel.isOnlyCollection()) return false;
        if (!finishing && viewModel.needSaveDraft() && viewModel.isChangeData())
            return true;
        return false;
    }

    public void onDraftSaved() {
        // Clears the change flag and merges the server reply from dataController.mData into the
        // model.
        viewModel.resumeChangeData();
        viewModel.updateModelAfterNet(dataController.mData);
    }

    public void showSaveDraftDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_notify_save_create)
                .setNegativeButton(R.string.hh_cancel, (dialog, which) -> discardDraft())
                .setPositiveButton(R.string.hh_ok, (dialog, which) -> handleSaveDraftNotice())
                .show();
    }

    public void showSubmitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_pay_notify_submit)
                .setNegativeButton(R.string.hh_pay_notify_cancel_btn, null)
                .setPositiveButton(R.string.hh_pay_notify_submit_btn,
                        (dialog, which) -> checkAndSubmit())
                .show();
    }

    public void showWriteNoticeDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_pay_notify_write)
                .setPositiveButton(R.string.hh_i_known, null)
                .show();
    }

    public void handleSaveDraftNotice() {
        // Orders that cannot be drafted are submitted instead, and the submit event is posted on
        // success.
        if (viewModel.needSaveDraft()) {
            saveDraft(false, () -> postDraftUpdate());
        } else {
            submitConsultation(viewModel.getConsulation(false), () -> postSubmitEvent());
        }
    }

    /**
     * Its callback onSaveDraftResult calls the listener on success without a null check, so
     * callers must pass a listener.
     */
    public void submitModel(HHConsulationModel model, final HHSaveDraftListener listener) {
        showProgress();
        dataController.submit(model, (success, message) -> onSaveDraftResult(listener, success, message));
    }

    public void postDraftUpdate() {
        showToastMessage(getString(R.string.hh_save_draft_success));
        // The list event carries the draft form of the model, then the temp draft and local files
        // are cleared on the way back.
        HHListEvent event = new HHListEvent(HHListEventType.Update, viewModel.getConsulation(true));
        event.mEventSource = getEventSource();
        postEvent(event);
        clearLocalFileLater();
        backToMain();
    }

    public void submitOrder() {
        // Three outcomes: collection-only finishes or shows success and hides the order item; a
        // payable order opens payment with code 667 and posts an update now; any other order posts
        // the submit event.
        if (viewModel.isOnlyCollection()) {
            onOnlyCollectionSuccess();
            ItemSubmitData.Companion.hiddenOrder(this, viewModel.getOrderId(), viewModel.orderItemId);
        } else if (viewModel.needPay()) {
            HHConsultationRoute.pay(this, viewModel.getmModel(), 667);
            // The update is posted before payment returns, using getSubmitModelInfo(false); the
            // 667 result later posts getSubmitModelInfo(true).
            HHListEvent event = new HHListEvent(HHListEventType.Update, viewModel.getSubmitModelInfo(false));
            event.mEventSource = getEventSource();
            postEvent(event);
        } else {
            postSubmitEvent();
        }
    }

    public void onOnlyCollectionSuccess() {
        clearLocalFileLater();
        // When editing an existing item, the caller gets RESULT_OK and the screen closes;
        // otherwise a success screen is shown.
        if (viewModel.editItemData) {
            setResult(RESULT_OK);
            finish();
        } else {
            SubmitSuccessAct.Companion.show(this);
        }
    }

    public void postEvent(HHListEvent event) {
        // Posts only when needSendEvent allows. onDeleteSuccess posts to EventBus directly and
        // does not go through this check.
        if (viewModel.needSendEvent()) {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Returns true when collection-only or when the save prompt is shown, and false when an
     * unmodified screen just finishes.
     */
    public boolean onBackOrHome() {
        if (viewModel.isOnlyCollection()) {
            finish();
            return true;
        }
        boolean modify = viewModel.isChangeData();
        if (!modify) {
            finish();
        } else showSaveDraftDialog();
        return modify;
    }

    public void postSubmitEvent() {
        // getSubmitModelInfo(true) marks the submitted state, unlike the false variant posted
        // before payment in submitOrder.
        HHListEvent event = new HHListEvent(HHListEventType.Update, viewModel.getSubmitModelInfo(true));
        event.mEventSource = getEventSource();
        postEvent(event);
        clearLocalFileLater();
        backToMain();
    }

    public void discardDraft() {
        // Only the local temp draft is cleared; nothing is sent to the server.
        HHCreateTemp.clear();
        finish();
    }

    public HHListEvent.Source getEventSource() {
        // Tags every list event this screen posts, and can be overridden to change the tag.
        return HHListEvent.Source.normal;
    }

    @Override
    public void finish() {
        // The flag must be set before super.finish so the onPause that follows skips
        // shouldSaveTempDraft.
        finishing = true;
        super.finish();
    }

    public void changeExpert() {
        viewModel.changeExpert();
    }

    public void submitConsultation(HHConsulationModel model, final HHSaveDraftListener listener) {
        showProgress();
        // With a null listener, a successful save continues into submitOrder; with a listener,
        // only the listener runs.
        dataController.submit(model, (success, message) -> onSaveDraftAndSubmitResult(listener, success, message));
    }

    public void requestOrderShow() {
        CheckOrderShow request = new CheckOrderShow(viewModel.getOrderId(), viewModel.orderItemId);
        // Both the success and error callbacks end in loadComponents, so the screen still loads
        // when the check fails; the error also shows a toast.
        HHNetFetch.request(this, request, new Response.Listener<CheckShowResult>() {
            @Override
            public void onResponse(CheckShowResult response) {
                viewModel.setCheckResult(response);
                loadComponents();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(HHNetErrorHelper.getMessage(error));
                loadComponents();
            }
        });
    }

    public void submitCurrent() {
        submitConsultation(viewModel.getConsulation(false), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHCreateEvent event) {
        // Runs on the main thread. The view model sees every event before the type switch, then
        // each type goes to a route, a permission request or a view model update.
        viewModel.filterEvent(event);
        switch (event.type) {
            case gene:
                HHConsultationRoute.geneList(this, viewModel.getOrderId(), event.geneItems);
                break;
            case delGene:
                viewModel.updateGeneInfo(event.geneItems);
                break;
            case photo:
                requestPhotoPermission();
                break;
            case video:
                requestVideoPermission();
                break;
            case immuno:
                HHConsultationRoute.immunoList(this, event.immunoTags, true, viewModel.getOrderId());
                break;
            case detection:
                HHConsultationRoute.immunoList(this, event.immunoTags, false, viewModel.getOrderId());
                break;
            case delMedia:
                viewModel.delImageModel(event.paths);
                break;
            case url:
                viewModel.updateMeter(event);
                break;
        }
    }

    public void deleteDraft() {
        showProgress();
        // The havePayMoney flag goes with the delete request, and onDeleteResult handles the
        // reply.
        dataController.del(viewModel.havePayMoney(),
                (success, message) -> onDeleteResult(success, message));
    }

    public void submitAfterSave() {
        // The continuation after a submit save that had no listener.
        submitOrder();
    }

    public void clearLocalFile() {
        viewModel.clearLocalFile();
    }

    public void backToMain() {
        // The temp draft is cleared before navigating, so a later onPause has nothing stale to
        // restore.
        HHCreateTemp.clear();
        HHConsultationRoute.backMain(this);
    }

    public void onDeleteResult(boolean success, String message) {
        dismissProgress();
        // Progress is dismissed on both outcomes; only success leaves the screen.
        if (success) onDeleteSuccess();
        else showToast(message);
    }

    public void onDeleteSuccess() {
        // A paid order posts an Update with the cancel model; an unpaid draft posts Del with a
        // bare model that carries only orderid. Both then return to main.
        if (viewModel.havePayMoney()) {
            showToast(getString(R.string.hh_cancel_success_tips));
            HHListEvent event = new HHListEvent(HHListEventType.Update, viewModel.getCancelModel());
            event.mEventSource = getEventSource();
            EventBus.getDefault().post(event);
        } else {
            showToast(getString(R.string.hh_del_draft_success));
            HHConsulationModel model = new HHConsulationModel();
            model.orderid = viewModel.getOrderId();
            HHListEvent event = new HHListEvent(HHListEventType.Del, model);
            event.mEventSource = getEventSource();
            EventBus.getDefault().post(event);
        }
        backToMain();
    }

    public void onSaveDraftResult(HHSaveDraftListener listener, boolean success, String message) {
        dismissProgress();
        if (success) {
            onDraftSaved();
            // Called without a null check; the callers submitModel and saveDraft always supply
            // one.
            listener.onSuccess();
        } else {
            showToast(message);
        }
    }

    public void onSaveDraftAndSubmitResult(HHSaveDraftListener listener, boolean success, String message) {
        dismissProgress();
        if (success) {
            onDraftSaved();
            // A null listener means a plain submit, so the order flow continues in
            // submitAfterSave.
            if (listener != null) {
                listener.onSuccess();
            } else {
                submitAfterSave();
            }
        } else {
            showToast(message);
        }
    }

    public void loadComponents() {
        // needRequestComponent picks between a network load, whose dataListener later reaches
        // onCheckDone, and building the adapter at once.
        if (viewModel.needRequestComponent())
            requestComponent();
        else {
            onCheckDone();
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbarLayout.toolbar);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The draft button saves without a toast and then leaves through postDraftUpdate.
        binding.saveDraftButton.setOnClickListener(v -> saveDraft(false, () -> postDraftUpdate()));
        binding.submitButton.setOnClickListener(v -> checkAndSubmit());
    }

    @Override
    public void initData2() {
        // Launchers and the EventBus registration come first, before any request whose callback
        // could need them.
        registerPermissionLaunchers();
        EventBus.getDefault().register(this);
        if (viewModel == null) {
            viewModel = createViewModelFromIntent();
        }
        // The data controller is keyed by the view model's order id, so the view model must exist
        // by this point.
        dataController = new HHCreateDC(this, viewModel.getOrderId());
        dataController.mOldOrderId = viewModel.oldOrderId;
        // Collection-only orders that allow many submits first check whether the order is shown,
        // and that check then loads the components.
        if (viewModel.isOnlyCollection() && viewModel.isCanSubmitMany())
            requestOrderShow();
        else loadComponents();
        // Collection-only orders that need a component request also hide the order item at start.
        if(viewModel.isOnlyCollection() && viewModel.needRequestComponent()){
            ItemSubmitData.Companion.hiddenOrder(this, viewModel.getOrderId(), viewModel.orderItemId);
        }
    }

    public void setupAdapter() {
        // A new adapter is created on every call, and the header view is attached under the same
        // condition that buildComponentList uses for the header entity.
        adapter = new HHCreateAdapter(this, buildComponentList());
        if (!viewModel.isGeneTest() && !detection && !viewModel.isOnlyCollection())
            adapter.setHeaderView(createHeaderView());
        binding.recyclerView.setAdapter(adapter);
    }
}
