/*
 * Backs the consultation-creation screen. It builds the list of form entities from a consultation
 * model, keeps the header's title, price and pay-button texts in step with payment state,
 * validates the form for drafts and submissions, and sends captured media to the form entity whose
 * id matches componentId. Media goes there through compression, OCR or directly, and upload
 * callbacks are matched back to entities by path. The shared state is the entities list,
 * componentId and consulationModel. The intent constructor loads the cached order and the extras
 * before init registers this instance as an upload listener. getComponentList must fill entities
 * before the entity-based update methods can act, and release unregisters the listener.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHOrderCompomentModel;
import app.galmenix.com.hhsdk.model.HHOrderComponent;
import app.galmenix.com.hhsdk.utils.HHFileUtils;

import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.constants.HHConsulationType;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateErrorCode;
import pacs.app.galmenix.com.consultation.create.entity.HHDetectionEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneItemEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHImmunoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHObjectiveEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHUrlEntity;
import pacs.app.galmenix.com.consultation.create.entity.PatientEntity;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.item.data.CheckShowResult;
import pacs.app.galmenix.com.media.HHUploadListener;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.media.image.HHImageCompress;
import pacs.app.galmenix.com.ocr.BDOcr;
import pacs.app.galmenix.com.uikit.HHUIViewModel;
import pacs.app.galmenix.com.utils.HImageUtils;
import pacs.app.galmenix.com.utils.Handlers;

/**
 * Implements HHUploadListener so that upload results for a file path can be handed to the media
 * entities in the form.
 */
public class HHCreateViewModel extends HHUIViewModel implements HHUploadListener {
    public final Activity activity;
    public ArrayList<HHCreateEntity> entities = Lists.newArrayList();
    public HHeaderViewModel headerViewModel;
    /**
     * Id of the entity that receives incoming or deleted media; findEntityByComponentId uses it,
     * and filterEvent changes it only for nonzero event values.
     */
    public int componentId;
    public HHConsulationModel consulationModel;
    public HHCheckExpertModel checkExpertModel;
    public CheckShowResult checkResult;

    public HHImageCompress imageCompress;
    public Handler handler;
    /**
     * This flag and the four that follow are filled only from intent extras in updateExpert;
     * onlyCollection drops the objective section and sends single-file picks to OCR.
     */
    public boolean onlyCollection = false;
    public boolean editItemData = false;
    public boolean submitUserSign = false;
    public String oldOrderId;
    public String expertId;
    public boolean canSubmitMany = false;
    /**
     * updateExpert reads this with a default of 0L, so after that call it is non-null; canSubmit
     * applies its patient-name rule only when it is above zero.
     */
    public Long orderItemId;

    /**
     * Uses a given model, so no cached order is read; init runs straight away to build the header
     * and register for uploads.
     */
    public HHCreateViewModel(Activity activity, HHConsulationModel model) {
        super(activity);
        this.activity = activity;
        this.consulationModel = model;
        init();
    }

    /**
     * Every path through updateIntent ends in init, so the listener and handler are set up whether
     * or not the intent is null.
     */
    public HHCreateViewModel(Activity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        updateIntent(intent);
    }

    /**
     * release runs first, so each call removes this instance's earlier registration before adding
     * it again; the handler is created here and must exist before delImageModel posts to it.
     */
    private void init() {
        release();
        refreshHeader();
        handler = Handlers.newHandler(context);
        HHUploader.getUploader().addListener(this);
    }

    /**
     * Three checks run in order, and the last one can overwrite the first two. Example:
     * needPayMoney 20, payMoney 50 and no skipPay: rightText becomes the pay text, then the
     * difference button text with 20, and edit is hidden.
     */
    private void refreshPayState() {

        if (consulationModel.needPayMoney < 0) {
            headerViewModel.showEdit.set(false);
            // needPayMoney is negative here, so subtracting it from zero gives the positive refund
            // amount, e.g. -30 becomes 30.
            headerViewModel.leftText.set(context.getString(R.string.hh_money_tuikuan, 0 - consulationModel.needPayMoney));
        }
        if (needPay()) {
            headerViewModel.rightText.set(getResString(R.string.hh_submit_pay));
        } else {
            headerViewModel.rightText.set(getResString(R.string.hh_submit_payed));
        }
        if (consulationModel.needPayMoney > 0 && consulationModel.payMoney > 0) {
            headerViewModel.showEdit.set(false);
            headerViewModel.leftText.set(getResString(R.string.hh_money_chae));
            headerViewModel.rightText.set(context.getString(R.string.hh_money_chae_btn, consulationModel.needPayMoney));
        }
    }

    public String getResString(int res) {
        return context.getString(res);
    }

    /**
     * Only the first entity with item type 2 is consulted, and it is cast to PatientEntity; with
     * no such entity the answer is false.
     */
    public boolean havePatientName2() {
        if (null == entities) {
            return false;
        }
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 2) {
                return ((PatientEntity) entity).havePatientName();
            }
        }
        return false;
    }

    public final boolean hasOrderService() {
        return consulationModel != null && consulationModel.orderService != null;
    }

    /**
     * Only entities that pass filterMedia are asked, so a non-media entity cannot block saving.
     */
    public final boolean isUploading() {
        if (null == entities) {
            return false;
        }
        for (HHCreateEntity entity : entities) {
            if (entity.filterMedia() && entity.uploading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any existing header. It needs checkExpertModel to be set, which updateExpert does
     * before it calls this.
     */
    public void initHeader() {
        headerViewModel = new HHeaderViewModel();
        headerViewModel.showEdit.set(true);
        headerViewModel.showHelp.set(true);
        HHDoctorInfo doctorInfo = checkExpertModel.expert;
        if (doctorInfo != null) {
            headerViewModel.title.set(doctorInfo.name);
        }
    }

    /**
     * Without a model it returns early, so the header can stay null. When the price is hidden, the
     * alias text is shown instead of the formatted expert price.
     */
    public void refreshHeader() {
        if (consulationModel == null) {
            return;
        }
        if (null == headerViewModel) {
            headerViewModel = new HHeaderViewModel();
        }
        headerViewModel.title.set(consulationModel.serviceExpertName);
        headerViewModel.showEdit.set(true);
        headerViewModel.subtitle.set(consulationModel.hidePrice ? consulationModel.priceAlias : getExpertPriceText());
        headerViewModel.showHelp.set(!needPay());
        headerViewModel.showDivider.set(consulationModel.hidePrice);
        headerViewModel.showAdd.set(consulationModel.skipPay());
        refreshPayState();
    }

    public final boolean isBingliOrder() {
        return consulationModel != null && TextUtils.equals(consulationModel.orderType, HHConsulationType.BINGLI.mValue);
    }

    //region image handle
    public final void saveVideoThumbnail(HHCaseImageModel model) {
        try {
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(model.getOrgUrl())
                    .submit()
                    .get();
            String thumbnailPath = HImageUtils.saveBitmap(bitmap, context);

            if (thumbnailPath != null) {
                model.smallImage = thumbnailPath;
                Logger.d("Video thumbnail saved: " + thumbnailPath);
            }
        } catch (Exception e) {
            Logger.e("save bitmap error --->" + e.getMessage());
        }
    }

    public final void deleteImages(ArrayList model) {
        removeImages(model);
    }

    /**
     * An OCR result path skips the OCR step and goes straight to compression; an empty path is
     * ignored.
     */
    public final void onOcrResult(String url) {
        if (!TextUtils.isEmpty(url)) {
            compressImages(Lists.newArrayList(url));
        }
    }

    public final boolean isProvideType(String type) {
        return hasOrderService() && TextUtils.equals(consulationModel.orderService.provideType, type);
    }

    public final void replaceModel(HHConsulationModel model) {
        if (null != model) {
            consulationModel = model;
        }
    }

    //region check
    public HHSubmitCheck canSaveDraft(boolean isClose) {
        if (isUploading()) {
            return new HHSubmitCheck(false, getResString(HHCreateErrorCode.imageError.getErrorDes()));
        }
        if (isClose || havePatientName2()) {
            return new HHSubmitCheck(true, null);
        } else {
            return new HHSubmitCheck(false, getPatientNameError());
        }
    }

    /**
     * Entities are checked in list order, and the first failure is returned with a message from
     * getSubmitErrorMessage.
     */
    public HHSubmitCheck canSubmit() {

        if (null == entities) {
            return new HHSubmitCheck(true, "data error");
        }

        for (HHCreateEntity entity : entities) {
            // Entities of item type 7 must pass canSubmit whatever their required flag, and
            // continue then skips the name rule for them.
            if (entity.getItemType() == 7) {
                if (!entity.canSubmit()) {
                    String text = getSubmitErrorMessage(entity);
                    return new HHSubmitCheck(false, text);
                }
                continue;
            } else {
                if (entity.required && !entity.canSubmit()) {
                    String text = getSubmitErrorMessage(entity);
                    return new HHSubmitCheck(false, text);
                }
            }


            // for an order item the patient name must consist of Chinese characters only
            if (orderItemId != null && orderItemId > 0) {
                if (entity.getItemType() == 2) {
                    PatientEntity patientEntity = ((PatientEntity) entity);
                    String patientName = patientEntity.patientViewModel.name.get();
                    // An empty name skips this rule; whether a name is required at all is left to
                    // the required check above.
                    if (!TextUtils.isEmpty(patientName)) {
                        Pattern CHINESE_PATTERN = Pattern.compile("^[\u4e00-\u9fa5]+$");
                        if (!CHINESE_PATTERN.matcher(patientName).matches()) {
                            // If the activity is null the failure still stands, but with an empty
                            // message.
                            Context context = this.activity;
                            String text = context != null ? context.getString(R.string.hh_create_consultation_error_not_full_chinese) : "";
                            return new HHSubmitCheck(false, text);
                        }
                    }

                }
            }
        }

        return new HHSubmitCheck(true, null);
    }

    /**
     * The provide type is passed to the route so that expert selection keeps the current service
     * kind.
     */
    public void changeExpert() {
        String provideType = consulationModel != null ? consulationModel.orderService.provideType : null;
        HHConsultationRoute.changeExpert(activity, getOrderId(), true, provideType);
    }

    /**
     * Deletes the local files recorded in the order component; it does nothing if there is no
     * model or component.
     */
    public void clearLocalFile() {
        if (null == consulationModel) {
            return;
        }
        HHOrderCompomentModel compomentModel = consulationModel.orderComponent;
        if (null == compomentModel) {
            return;
        }
        compomentModel.getLocalFiles();
        HHCacheFile.delFiles(consulationModel.orderComponent.getLocalFiles());
    }

    /**
     * The positive button runs the caller's listener, and cancel only closes the dialog. The
     * message depends on whether money has been paid.
     */
    public void delDraft(final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(R.string.hh_alert_tips)
                .setMessage(getDelDraftMessage()).setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_ok, listener).show();
    }

    /**
     * Posting through the handler from init defers the deletion to the handler's thread instead of
     * running it inside the caller.
     */
    public void delImageModel(final ArrayList<String> caseImageModel) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deleteImages(caseImageModel);
            }
        });
    }

    /**
     * A zero value is ignored, so events without a component id leave the current media target
     * unchanged.
     */
    public void filterEvent(HHCreateEvent event) {
        if (event.value != 0) {
            Logger.e("filterEvent  update componentId ---->" + event.value);
            componentId = event.value;
        }
    }

    /**
     * Changes and returns the held model itself, so callers and this view model see the same
     * cancelled state.
     */
    public HHConsulationModel getCancelModel() {
        consulationModel.orderStatusTips = "退款中";
        consulationModel.state = HHConsulationState.GIVEUP.getCode();
        return consulationModel;
    }

    /**
     * The local patient and objective entities come first. Server-defined entities are added only
     * when a model exists. The result replaces entities, and gene selections are then synced
     * across gene entities.
     */
    public ArrayList<HHCreateEntity> getComponentList() {
        ArrayList<HHCreateEntity> temp = Lists.newArrayList();
        temp.addAll(getLocalComponents());
        if (!needRequestComponent()) {
            temp.addAll(HHConsulationBuilder.builder(context).createEntities(consulationModel, canSubmitMany, checkResult));
        }
        entities = temp;
        updateGenes();
        return entities;
    }

    /**
     * The rebuilt model replaces the held one. State -1 marks a draft and 0 a submission, and only
     * drafts get a status tip.
     */
    public HHConsulationModel getConsulation(boolean isDraft) {
        consulationModel = HHConsulationBuilder.create(consulationModel, entities);
        consulationModel.state = isDraft ? -1 : 0;
        if (isDraft) {
            consulationModel.orderStatusTips = "草稿";
        }
        return consulationModel;
    }

    /**
     * Returns two entries (title plus patient) in collection-only mode, otherwise four, with the
     * objective pair added.
     */
    public ArrayList<HHCreateEntity> getLocalComponents() {
        ArrayList<HHCreateEntity> result = Lists.newArrayList();
        result.add(HHConsulationBuilder.createTypeEntity(getResString(R.string.hh_patient_info_title)));
        result.add(createPatientEntity());
        if (!isOnlyCollection()) {
            result.add(HHConsulationBuilder.createTypeEntity(getObjectiveTitle()));
            result.add(createObjectiveEntity());
        }
        return result;
    }

    /**
     * The consultation's order id comes first, then the selected expert's order id; an empty
     * string is returned if neither model is present.
     */
    public String getOrderId() {
        if (consulationModel != null) {
            return consulationModel.orderid;
        }
        if (checkExpertModel != null) {
            return checkExpertModel.orderId;
        }
        return "";
    }

    /**
     * With reset, the model is marked as paid with nothing owed. The state and tip are cleared in
     * both cases.
     */
    public HHConsulationModel getSubmitModelInfo(boolean reset) {
        if (reset) {
            consulationModel.needPayMoney = 0;
            consulationModel.ispay = 1;
        }
        consulationModel.state = 0;
        consulationModel.orderStatusTips = "";
        return consulationModel;
    }

    /**
     * Unlike getConsulation, the built model is returned without replacing consulationModel or
     * setting its state.
     */
    public HHConsulationModel getTempConsulation() {
        return HHConsulationBuilder.create(consulationModel, entities);
    }

    /**
     * Collection-only mode takes priority; otherwise the title follows the order service's provide
     * type.
     */
    public int getTitle() {
        if (isOnlyCollection()) {
            return R.string.hh_write_consulation;
        }
        if (consulationModel != null) {
            return HHProvideType.getCreateTitle(consulationModel.orderService.provideType);
        }
        return R.string.hh_create_normal_title;
    }

    public HHConsulationModel getmModel() {
        return consulationModel;
    }

    public boolean havePayMoney() {
        return consulationModel.payMoney > 0;
    }

    public boolean isCanSubmitMany() {
        return canSubmitMany;
    }

    /**
     * True as soon as any entity reports a change; resumeChangeData resets those flags.
     */
    public boolean isChangeData() {
        if (null == entities) {
            return false;
        }
        for (HHCreateEntity entity : entities) {
            if (entity.valueChange()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads provideType on the model itself, whereas isProvideType reads it from orderService.
     */
    public boolean isGeneTest() {
        if (consulationModel != null && consulationModel.provideType != null) {
            return consulationModel.provideType.equals("gene_test");
        }
        return false;
    }

    public boolean isImmuno() {
        return isProvideType("immuno");
    }

    public boolean isOnlyCollection() {
        return onlyCollection;
    }

    /**
     * && binds tighter than ||, so a null model counts as needing payment. Otherwise payment is
     * needed only without skipPay and with needPayMoney above zero, e.g. 0 gives false.
     */
    public boolean needPay() {
        return consulationModel == null || !consulationModel.skipPay() && consulationModel.needPayMoney > 0;
    }

    /**
     * Components have to be requested from the network only when no consultation model is held.
     */
    public boolean needRequestComponent() {
        return consulationModel == null;
    }

    /**
     * Drafts are always saved. Submitted orders are saved only when nothing has been paid, i.e.
     * payMoney is zero or less.
     */
    public boolean needSaveDraft() {
        return consulationModel != null && (consulationModel.state == HHConsulationState.DRAFT.getCode() ||
                (consulationModel.state == HHConsulationState.SUBMIT.getCode() && consulationModel.payMoney <= 0));
    }

    /**
     * False without a model or for a BINGLI order.
     */
    public boolean needSendEvent() {
        if (consulationModel != null) {
            return !isBingliOrder();
        }
        return false;
    }
    //region image compress

    @Override
    public void onFail(String error, String path) {
        if (null != entities) {
            forEntity:
            for (HHCreateEntity entity : entities) {
                if (entity.filterMedia()) {
                    if (entity.setError(path)) {
                        break forEntity;
                    }
                }
            }
        }
    }

    @Override
    public void onProgress(int progress, String path) {

    }

    /**
     * Every media entity receives the response and no loop exits early; each entity decides
     * whether the response is its own.
     */
    @Override
    public void onSuccess(HHUploadResponse model) {
        if (null != entities) {
            for (HHCreateEntity entity : entities) {
                if (entity.filterMedia()) {
                    entity.updateContent(model);
                }
            }
        }
    }

    /**
     * Removal goes only to the entity currently selected by componentId, and nothing happens if
     * none matches.
     */
    public final void removeImages(ArrayList<String> imgUrls) {
        Logger.e("doDelImageAction model size --->" + imgUrls.size());
        HHCreateEntity entity = findEntityByComponentId();
        if (null == entity) {
            return;
        }
        Logger.e("doDelImageAction find entity");
        entity.removeContent(imgUrls);
    }
    //endregion

    public final void handleReceivedMedia(ArrayList<String> filePaths, boolean isPicker) {
        // Check if it's a video
        if (filePaths != null && !filePaths.isEmpty()) {
            String firstFilePath = filePaths.get(0);
            if (HHCaseImageModel.isVideo(firstFilePath)) {
                // It's a video, handle directly without processing
                showProgress();
                applyImages(filePaths);
                dismissProgress();
                return;
            }
        }

        // Not a video, proceed with normal processing
        if (isOnlyCollection() && filePaths != null && filePaths.size() == 1) {
            ocr.check(activity, filePaths);
            return;
        }
        // Originals are deleted after compression only for non-picker input; camera results pass
        // false for isPicker and gallery copies pass true. The setting stays on the shared
        // compressor.
        getImageCompress().setDelAfterCompress(!isPicker);
        compressImages(filePaths);
    }

    /**
     * On success the compressed paths go to applyImages; on error a tip is shown and nothing is
     * applied.
     */
    public final void compressImages(final ArrayList<String> filePaths) {
        getImageCompress().compress(filePaths, new HHImageCompress.HHImageCompressListener() {
            @Override
            public void onError(String message) {
                errorTips("图片压缩失败：" + message);
            }

            @Override
            public void onSuccess(ArrayList<String> modelList) {
                applyImages(modelList);
            }
        });
    }

    /**
     * The entity first gets local models for immediate display, then the upload starts, and its
     * callbacks arrive later in onSuccess or onFail. Without a matching entity nothing is
     * uploaded.
     */
    public final void applyImages(ArrayList<String> modelList) {
        HHCreateEntity entity = findEntityByComponentId();
        if (null != entity) {
            entity.updateContent(toCaseImageModels(modelList));
            HHUploader.getUploader().upload(modelList);
        }
    }

    public final int getDelDraftMessage() {
        return havePayMoney() ? R.string.hh_cancle_msg : R.string.hh_del_draft_notify;
    }

    /**
     * The media paths and picker flag come from extras under these fixed keys.
     */
    public void receiverData(Intent data) {
        ArrayList<String> filePaths = data.getStringArrayListExtra("io.prirevex.annca.camera_video_file_path");
        boolean picker = data.getBooleanExtra("picker", false);
        handleReceivedMedia(filePaths, picker);
    }

    /**
     * The content URIs are first copied to local files, since the media pipeline works on file
     * paths.
     */
    public void receiverDataFromGallery(List<Uri> files) {
        List<String> imagePaths = HHFileUtils.copyFiles(context, files);
        ArrayList<String> imageList = Lists.newArrayList(imagePaths);
        handleReceivedMedia(imageList, true);
    }

    public void receiverDataFromTakePhoto(String filePath) {
        ArrayList<String> imageList = Lists.newArrayList(filePath);
        handleReceivedMedia(imageList, false);
    }

    /**
     * An edited photo skips compression and OCR and is applied as is; an empty path is ignored.
     */
    public void receiverEditPhoto(Intent data) {
        String filepath = data.getStringExtra("hh.edit.photo.path");
        if (!TextUtils.isEmpty(filepath)) {
            ArrayList<String> filepaths = Lists.newArrayList(filepath);
            applyImages(filepaths);
        }
    }

    public void release() {
        HHUploader.getUploader().removeListener(this);

    }

    /**
     * Resets the change flag on every entity, so isChangeData reports false until the next edit.
     */
    public void resumeChangeData() {
        if (null == entities) {
            return;
        }
        for (HHCreateEntity entity : entities) {
            entity.resumeValueChange();
        }
    }
    //endregion

    public final HHImageCompress getImageCompress() {
        if (imageCompress == null) {
            imageCompress = new HHImageCompress(context);
        }
        return imageCompress;
    }

    //region object

    public HHCreateEntity createObjectiveEntity() {
        TextEntity entity = new HHObjectiveEntity(0, true);
        HHTextViewModel textViewModel = new HHTextViewModel();
        textViewModel.hint.set(getResString(R.string.hh_objective_hint));
        textViewModel.pending = true;
        if (!needRequestComponent()) {
            textViewModel.setText(consulationModel.objective);
        }
        if (isBingliOrder() && TextUtils.isEmpty(textViewModel.text.get())) {
            textViewModel.text.set("咨询目的可为空");
            textViewModel.pending = false;
        }
        // Called only after the hint, text and pending flag are set.
        textViewModel.initKvo();
        entity.textViewModel = textViewModel;
        return entity;
    }
    //endregion

    //region entity
    public void updateComponent(HHConsulationModel entity) {
        consulationModel = entity;
        refreshHeader();
    }

    /**
     * The values of the returned map go to the first detection entity, item type 21.
     */
    public void updateDetection(Intent intent) {
        if (null == intent) {
            return;
        }
        if (entities == null) {
            return;
        }
        HashMap result = (HashMap) intent.getSerializableExtra("data");
        if (null == result) {
            return;
        }
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 21) {
                ArrayList modelList = Lists.newArrayList(result.values());
                ((HHDetectionEntity) entity).updateData(modelList);
                break;
            }
        }
    }

    /**
     * A missing expert leaves checkExpertModel and the header as they were. The other extras are
     * always read, with defaults of false and 0L.
     */
    public void updateExpert(Intent data) {
        Serializable serializable = data.getSerializableExtra("select_expert");
        if (serializable != null) {
            checkExpertModel = (HHCheckExpertModel) serializable;
            oldOrderId = checkExpertModel.oldOrderId;
            initHeader();
        }
        expertId = data.getStringExtra("expertId");
        onlyCollection = data.getBooleanExtra("for_submit_item_date", false);
        editItemData = data.getBooleanExtra("for_edit_item_data", false);
        submitUserSign = data.getBooleanExtra("for_submit_user_sign", false);

        orderItemId = data.getLongExtra("order.item.id", 0L);
        canSubmitMany = data.getBooleanExtra("order.item.many", false);
    }

    /**
     * Only the first type-18 entity is updated, and only then is the selection passed to the
     * type-13 gene entity; with no type-18 entity nothing changes.
     */
    public void updateGene(List<HHGeneItemModel> result) {
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 18) {
                ((HHGeneItemEntity) entity).updateDatas(result);
                updateGeneInfo(result);
                break;
            }
        }
    }

    /**
     * Only the first entity of item type 13 takes the selected genes.
     */
    public void updateGeneInfo(List<HHGeneItemModel> result) {
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 13) {
                ((HHGeneEntity) entity).updateSelectGenes(result);
                break;
            }
        }

    }

    /**
     * Copies the current type-18 selection into the type-13 entity so that both show the same
     * genes after a rebuild.
     */
    public void updateGenes() {
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 18) {
                updateGeneInfo(((HHGeneItemEntity) entity).getSelected());
                break;
            }
        }
    }

    /**
     * No null check is made on the extra itself; the list is passed on to updateGene.
     */
    public void updateGene(Intent data) {
        if (null == data) {
            return;
        }
        if (entities == null) {
            return;
        }
        List<HHGeneItemModel> result = (List<HHGeneItemModel>) data.getSerializableExtra("data");
        updateGene(result);
    }

    /**
     * The first entity of item type 15 takes the values of the returned map; a missing map is
     * ignored.
     */
    public void updateImmnuo(Intent data) {
        if (null == data) {
            return;
        }
        if (entities == null) {
            return;
        }
        HashMap result = (HashMap) data.getSerializableExtra("data");
        if (result == null) {
            return;
        }
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 15) {
                ((HHImmunoEntity) entity).updateImmnuo(result.values());
                break;
            }
        }

    }

    /**
     * The cached order JSON is read and then overwritten at once, so it is used by one screen
     * only. If parsing gives no model, the current one is kept.
     */
    public void updateIntent(Intent data) {
        if (null == data) {
            init();
            return;
        }
        String orderString = HHSharedPreferences.getValue("hh_order_model");
        HHSharedPreferences.putString("hh_order_model", "");
        HHConsulationModel model = new Gson().fromJson(orderString, HHConsulationModel.class);
        if (model != null) {
            consulationModel = model;
        }
        updateExpert(data);
        init();
    }

    /**
     * Each type-17 entity is tried until one accepts the URL and title, so at most one is updated.
     */
    public void updateMeter(HHCreateEvent event) {
        for (HHCreateEntity entity : entities) {
            if (entity.getItemType() == 17) {
                if (((HHUrlEntity) entity).update(event.url, event.title)) {
                    break;
                }
            }
        }
    }

    /**
     * A null model from the network is ignored, and the current one is kept.
     */
    public void updateModelAfterNet(HHConsulationModel model) {
        replaceModel(model);
    }

    /**
     * Sets needPayMoney to zero, so needPay is false afterwards.
     */
    public void updatePaySuccess() {
        headerViewModel.showHelp.set(true);
        headerViewModel.rightText.set(getResString(R.string.hh_submit_payed));
        headerViewModel.showEdit.set(true);
        consulationModel.needPayMoney = 0;
    }

    public String getObjectiveTitle() {
        return isProvideType("video") ? getResString(R.string.hh_create_objective_video_title) : getResString(R.string.hh_create_objective_title);
    }

    /**
     * Age is filled only when it is above zero, so 0 leaves the field blank; sex goes through
     * updateSex.
     */
    public final HHCreateEntity createPatientEntity() {
        PatientEntity entity = new PatientEntity(0, true);
        HHPatientInfoViewModel patientViewModel = new HHPatientInfoViewModel();
        if (isOnlyCollection()) {
            patientViewModel.setOnlySubmit();
        }
        if (!needRequestComponent()) {
            patientViewModel.name.set(consulationModel.patient.patientname);
            int patientage = consulationModel.patient.patientage;
            if (patientage > 0) {
                patientViewModel.age.set(String.valueOf(patientage));
            }
            patientViewModel.updateSex(consulationModel.patient.patientsex);
        }
        patientViewModel.initKvo();
        entity.patientViewModel = patientViewModel;
        return entity;
    }

    public String getPatientNameError() {
        return getResString(HHCreateErrorCode.patientName.getErrorDes());
    }
    //endregion

    public final String getExpertPriceText() {
        float price = consulationModel.price;
        if (consulationModel.isMdt()) {
            price = consulationModel.orderService.expertList.get(0).expertPrice;
        }
        return context.getString(R.string.hh_expert_price_format, price);
    }

    /**
     * Returns the first entity whose id matches componentId, or null if none does or the list is
     * null.
     */
    public final HHCreateEntity findEntityByComponentId() {
        if (null == entities) {
            return null;
        }
        Logger.e("find componentId ---->" + componentId);
        for (HHCreateEntity entity : entities) {
            if (entity.sameId(componentId)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * For unknown or empty-data errors the message names the component whose componentId matches
     * the entity, and it is empty if none matches. Other codes use their own text.
     */
    public final String getSubmitErrorMessage(HHCreateEntity entity) {
        HHCreateErrorCode errorCode = entity.getErrorCode();
        if (errorCode == HHCreateErrorCode.unkown || errorCode == HHCreateErrorCode.emptyData) {
            ArrayList<HHOrderComponent> componentList = consulationModel.orderComponent.componentBaseList;
            for (HHOrderComponent componentModel : componentList) {
                if (componentModel.componentId == entity.componentId) {
                    return context.getString(R.string.hh_create_submit_error, componentModel.name);
                }
            }
            return "";
        }
        return context.getString(errorCode.getErrorDes());
    }
    //region image entity

    public void setCheckResult(CheckShowResult result) {
        checkResult = result;
    }

    /**
     * Both URLs start as the local path. For videos a thumbnail job on threadPool later replaces
     * smallImage, after the models have already been returned.
     */
    public final ArrayList toCaseImageModels(ArrayList<String> fileList) {
        ArrayList result = Lists.newArrayList();

        for (String localPath : fileList) {
            HHCaseImageModel model = new HHCaseImageModel();
            model.smallImage = localPath;
            model.imageurl = localPath;
            if (model.isVideo()) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        saveVideoThumbnail(model);
                    }
                });
            }
            result.add(model);
        }
        return result;
    }

    //endregion

    //region validate
    public static class HHSubmitCheck {

        public String message;

        public boolean passed;

        public HHSubmitCheck(boolean passed, String message) {
            this.passed = passed;
            this.message = message;
        }
    }
    //endregion

    public final BDOcr ocr = new BDOcr(path -> onOcrResult(path));

    /**
     * Static, so one cached pool is shared by all instances and keeps idle threads for reuse.
     */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
}
