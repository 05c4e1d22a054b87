/*
 * Navigation helpers that each build an Intent for one screen, attach extras under fixed keys and
 * start it, often for a result with a fixed request code the caller matches in its result handler.
 * Order models go to their screens as Gson JSON under the preference key "hh_order_model" rather
 * than as extras. Image lists go through the ImageDataHolder singleton, so only an index or title
 * travels in the Intent. Each of these calls overwrites what the previous one stored.
 * getDetailClass picks which detail screen forward2Detail and forward2ItemDataDetail open from a
 * type string.
 */
package pacs.app.galmenix.com.consultation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.create.HHCreateUtils;
import pacs.app.galmenix.com.consultation.create.HHUploadImageListAct;
import pacs.app.galmenix.com.consultation.evaluation.HHEvaluationAct;
import pacs.app.galmenix.com.consultation.gene.HHGeneListAct;
import pacs.app.galmenix.com.consultation.history.HHistoryAct;
import pacs.app.galmenix.com.consultation.immuno.HHImmunoListAct;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.inner.HHCreateInnerAct;
import pacs.app.galmenix.com.consultation.inner.HHInnderDetailAct;
import pacs.app.galmenix.com.consultation.inner.HHInnerExpertAct;
import pacs.app.galmenix.com.consultation.inner.HHInnerHistoryAct;
import pacs.app.galmenix.com.consultation.inner.HHInnerListAct;
import pacs.app.galmenix.com.consultation.mdt.HHDiscussAct;
import pacs.app.galmenix.com.consultation.meter.HHEditMeterAct;
import pacs.app.galmenix.com.consultation.meter.HHMeterBrowserAct;
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;
import pacs.app.galmenix.com.consultation.reply.HHAddDicomAct;
import pacs.app.galmenix.com.consultation.reply.feedback.HHOrderFeedbackAct;
import pacs.app.galmenix.com.consultation.seach.HHSearchConsultationAct;
import pacs.app.galmenix.com.consultation.shuzhong.ShuzhongDetaiAct;
import pacs.app.galmenix.com.consultation.video.HHConsVideoDetailAct;
import pacs.app.galmenix.com.consultation.visit.HHVisitDetailAct;
import pacs.app.galmenix.com.dicom.HHDicomHomeAct;
import pacs.app.galmenix.com.expert.HHExpertParam;
import pacs.app.galmenix.com.expert.invite.HHInviteHomeAct;
import pacs.app.galmenix.com.expert.list.HHFindExpertAct;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.insurance.HHInsuranceAct;
import pacs.app.galmenix.com.item.data.ProjectInfoResult;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.image.HHImageBrowser;
import pacs.app.galmenix.com.media.image.ImageDataHolder;
import pacs.app.galmenix.com.pathology.HHPathologyConstants;
import pacs.app.galmenix.com.pay.HHImmundPayAct;
import pacs.app.galmenix.com.pay.HHPayAct;

public class HHConsultationRoute {
    /**
     * Returns silently on a null context. CLEAR_TOP plus SINGLE_TOP finishes every activity above
     * an existing main screen, and that instance then gets the intent in onNewIntent instead of
     * being recreated.
     */
    public static void backMain(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, HHMainAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same back-stack behaviour as backMain, but it targets the inner consultation list.
     */
    public static void backInnerMain(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, HHInnerListAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The options travel inside one HHExpertParam under "expert_param"; a null or empty type keeps
     * the param's own default type. The result comes back with request code 12.
     */
    public static void changeExpert(Activity context, String orderId, boolean autoFinish, String type) {
        Intent i = new Intent(context, HHFindExpertAct.class);
        HHExpertParam param = new HHExpertParam(orderId);
        param.autoFinish = autoFinish;
        if (!TextUtils.isEmpty(type)) {
            param.type = type;
        }
        i.putExtra("expert_param", param);
        context.startActivityForResult(i, 12);
    }

    /**
     * Both this and createInner open HHInnerExpertAct with code 23; this one passes the order id,
     * while createInner passes none.
     */
    public static void changeInnerExpert(Activity context, String orderId) {
        Intent i = new Intent(context, HHInnerExpertAct.class);
        i.putExtra("orderId", orderId);
        context.startActivityForResult(i, 23);
    }

    public static void createInner(Activity context) {
        Intent i = new Intent(context, HHInnerExpertAct.class);
        context.startActivityForResult(i, 23);
    }

    public static void createInnerConsulation(Activity context, HHCheckExpertModel expertModel) {
        Intent i = new Intent(context, HHCreateInnerAct.class);
        i.putExtra("select_expert", expertModel);
        context.startActivityForResult(i, 24);
    }

    /**
     * Maps a type key to its detail activity. For example "video" gives HHConsVideoDetailAct,
     * while null, empty or any unlisted key gives the general HHConsultationDetailAct.
     */
    public static Class getDetailClass(String key) {
        if (TextUtils.isEmpty(key)) return HHConsultationDetailAct.class;
        switch (key) {
            case "feidao":
                return HHVisitDetailAct.class;
            case "shuzhong_bingli":
                return ShuzhongDetaiAct.class;
            case "video":
                return HHConsVideoDetailAct.class;
            default:
                return HHConsultationDetailAct.class;
        }
    }

    public static void discuss(Activity context, String orderId, String tips) {
        Intent i = new Intent(context, HHDiscussAct.class);
        i.putExtra("orderId", orderId);
        if (!TextUtils.isEmpty(tips)) {
            i.putExtra("tips", tips);
        }
        context.startActivityForResult(i, 25);
    }

    /**
     * The model is stored as JSON in preferences instead of an extra, so HHCreateInnerAct must
     * read "hh_order_model"; the result comes back with code 22.
     */
    public static void editInner(Activity context, HHConsulationModel model) {
        Intent i = new Intent(context, HHCreateInnerAct.class);
        HHSharedPreferences.putString("hh_order_model", new Gson().toJson(model));
        context.startActivityForResult(i, 22);
    }

    /**
     * A null or empty type becomes "normal". The old order id is sent both as its own
     * "old_orderId" extra and inside the param, and the department ids go as separate int extras.
     */
    public static void reSubmit(Activity context, String oldOrderId, int deptId, int subDeptId, String type) {
        if (TextUtils.isEmpty(type)) type = "normal";
        Intent i = new Intent(context, HHFindExpertAct.class);

        i.putExtra("old_orderId", oldOrderId);
        HHExpertParam param = new HHExpertParam();
        param.oldOrderId = oldOrderId;
        param.type = type;
        i.putExtra("expert_param", param);
        i.putExtra("deptId", deptId);
        i.putExtra("subDeptId", subDeptId);
        context.startActivityForResult(i, 17);
    }

    public static void changeExpert(Activity context, String orderId, String type) {
        changeExpert(context, orderId, false, type);
    }

    public static void pay(Activity context, String orderId, int rl) {
        Intent intent = new Intent(context, HHPayAct.class);
        intent.putExtra("orderId", orderId);
        context.startActivityForResult(intent, rl);
    }

    /**
     * When the order needs insurance info that insuranceData() reports as missing, the insurance
     * screen opens first. Otherwise it goes straight to payment by orderid. The same request code
     * rl is used on both paths, so the caller's handler covers both.
     */
    public static void pay(Activity context, HHConsulationModel model, int rl) {
        if (model.needInsuranceInfo && !model.insuranceData()) {
            forwardInsurance(context, model, rl);
        } else {
            pay(context, model.orderid, rl);
        }
    }

    public static void invite(Activity context, String orderId) {
        Intent intent = new Intent(context, HHInviteHomeAct.class);
        intent.putExtra("orderId", orderId);
        context.startActivityForResult(intent, 20);
    }

    public static void evaluation(Activity context, String orderId, boolean expert) {
        Intent i = new Intent(context, HHEvaluationAct.class);
        i.putExtra("orderId", orderId);
        i.putExtra("expert", expert);
        context.startActivityForResult(i, 13);
    }

    /**
     * For-result variant with code 16; the Context overload below starts the same editor without a
     * result. The editor class comes from the model via HHCreateUtils.
     */
    public static void forwardEditConsultation(Activity act, HHConsulationModel model) {
        Intent intent = new Intent(act, HHCreateUtils.getCreateClass(model));
        HHSharedPreferences.putString("hh_order_model", new Gson().toJson(model));
        act.startActivityForResult(intent, 16);
    }

    /**
     * Opens the same editor as forwardEditConsultation and adds the selected project's id and its
     * many-flag. The two boolean extras mark the launch as editing item data.
     */
    public static void editWldOrder(Activity act, HHConsulationModel model, ProjectInfoResult select) {
        Intent intent = new Intent(act, HHCreateUtils.getCreateClass(model));
        HHSharedPreferences.putString("hh_order_model", new Gson().toJson(model));
        intent.putExtra("order.item.id", select.getProjectId());
        intent.putExtra("for_submit_item_date", true);
        intent.putExtra("order.item.many", select.isMany());
        intent.putExtra("for_edit_item_data", true);
        act.startActivityForResult(intent, 16);
    }

    /**
     * The model goes through preferences like the edit calls. ActivityCompat with null options
     * starts the activity for result code rl.
     */
    public static void forwardInsurance(Activity act, HHConsulationModel model, int rl) {
        Intent intent = new Intent(act, HHInsuranceAct.class);
        HHSharedPreferences.putString("hh_order_model", new Gson().toJson(model));
        ActivityCompat.startActivityForResult(act, intent, rl, null);
    }

    public static void forwardOrderFeedback(Activity act, String orderId) {
        Intent intent = new Intent(act, HHOrderFeedbackAct.class);
        intent.putExtra("orderId", orderId);
        ActivityCompat.startActivityForResult(act, intent, 12,null);
    }

    public static void addDicom(Activity act, String orderId) {
        Intent intent = new Intent(act, HHAddDicomAct.class);
        intent.putExtra("orderId", orderId);
        act.startActivityForResult(intent, 15);
    }

    public static void forwardEditConsultation(Context act, HHConsulationModel model) {
        Intent intent = new Intent(act, HHCreateUtils.getCreateClass(model));
        HHSharedPreferences.putString("hh_order_model", new Gson().toJson(model));
        act.startActivity(intent);
    }

    public static void forward2Detail(Context context, String orderId, String inspectType, boolean history) {
        Intent i = new Intent(context, getDetailClass(inspectType));
        i.putExtra("orderId", orderId);
        i.putExtra("history", history);
        context.startActivity(i);
    }

    public static void forward2ItemDataDetail(Context context, String orderId, String inspectType) {
        Intent i = new Intent(context, getDetailClass(inspectType));
        i.putExtra("orderId", orderId);
        i.putExtra("isOnlyCollectionData", true);
        context.startActivity(i);
    }

    public static void forward2Dicom(Context context, String orderId) {
        Intent i = new Intent(context, HHDicomHomeAct.class);
        i.putExtra("orderId", orderId);
        context.startActivity(i);
    }

    public static void forward2ImmundPay(Context context, String id) {
        Intent i = new Intent(context, HHImmundPayAct.class);
        i.putExtra("orderId", id);
        context.startActivity(i);
    }

    /**
     * NEW_TASK allows the start from a context that is not an Activity. The images go through the
     * shared holder, and the order id is sent as the screen title.
     */
    public static void forwardUploadList(Context act, ArrayList<HHCaseImageModel> uploadData, String orderId) {
        Intent intent = new Intent(act, HHUploadImageListAct.class);
        ImageDataHolder.getInstance().setData(uploadData);
        intent.putExtra("hh_title", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    public static void receipt(Context context, String orderId) {
        // The order id is appended to a fixed invoice page URL, which opens in the in-app browser
        // titled with the invoice string.
        String url = "https://follow.clinic.example/wechat_patient/dist/index.html#/order/invoice/" + orderId;
        HHBrowser.web(context, url, context.getString(R.string.hh_detail_func_fapiao));
    }

    /**
     * A null list opens nothing; index selects the starting item, and meterBrowser always passes
     * 0.
     */
    public static void webBrowser(Context context, ArrayList<HHCaseImageModel> datas, int index, boolean web) {
        if (datas == null) return;
        Intent intent = new Intent(context, HHMeterBrowserAct.class);
        intent.putExtra("meters", datas);
        intent.putExtra("index", index);
        intent.putExtra("raw_web_client", web);
        context.startActivity(intent);
    }

    public static void meterBrowser(Context context, ArrayList<HHCaseImageModel> datas, boolean web) {
        webBrowser(context, datas, 0, web);
    }

    public static void editMeter(Context context, String url, String localPath) {
        Intent i = new Intent(context, HHEditMeterAct.class);
        i.putExtra("url", url);
        if (!TextUtils.isEmpty(localPath)) {
            i.putExtra("content", localPath);
        }
        context.startActivity(i);
    }

    public static void geneList(Activity context, String orderId, List<HHGeneItemModel> select) {
        Intent i = new Intent(context, HHGeneListAct.class);
        // The order id and selection are attached only when the selection is non-null; the result
        // always returns with code 27.
        if (select != null) {
            i.putExtra("orderId", orderId);
            i.putExtra("data", (Serializable) select);
        }
        ActivityCompat.startActivityForResult(context, i, 27, null);
    }

    public static void immunoList(Activity context, HashMap<String, HHImmunoTag> select, boolean readonly, String orderId) {
        Intent i = new Intent(context, HHImmunoListAct.class);
        i.putExtra("immuno", readonly);
        if (select != null) {
            i.putExtra("data", select);
        }
        if (orderId != null) {
            i.putExtra("orderId", orderId);
        }
        // readonly is sent as the "immuno" extra and also picks the request code: 26 when
        // read-only, 28 otherwise.
        ActivityCompat.startActivityForResult(context, i, readonly ? 26 : 28, null);
    }

    /**
     * Only the start index goes in the Intent; the list is read from ImageDataHolder, so it must
     * be set before the start, as done here.
     */
    public static void forwardImageBrowser(Context context, ArrayList<HHCaseImageModel> datas, int index) {
        Intent i = new Intent(context, HHImageBrowser.class);
        ImageDataHolder.getInstance().setData(datas);
        i.putExtra("hh_images_browser_index", index);
        context.startActivity(i);
    }

    /**
     * Passes the whole list model as the "model" extra, so the search screen filters the same data
     * the list fragment holds.
     */
    public static void forwardSearch(Context context, HHConsulationListModel models) {
        Intent i = new Intent(context, HHSearchConsultationAct.class);
        i.putExtra("model", models);
        context.startActivity(i);
    }

    public static void forwardPathology(Context context, String orderId, String project) {
        HHPathologyConstants.pathology(context, orderId, project);
    }

    public static void innerDetail(Context context, String orderId) {
        Intent i = new Intent(context, HHInnderDetailAct.class);
        i.putExtra("orderId", orderId);
        context.startActivity(i);
    }

    public static void innerDetailFromHistory(Context context, String orderId) {
        Intent i = new Intent(context, HHInnderDetailAct.class);
        i.putExtra("orderId", orderId);
        i.putExtra("history", true);
        context.startActivity(i);
    }

    public static void innerHistory(Context context) {
        Intent i = new Intent(context, HHInnerHistoryAct.class);
        context.startActivity(i);
    }

    /**
     * The group is turned into a history tab index via HHGroup.indexOfHistory, and exchangeMode is
     * sent under the "bingliben" key.
     */
    public static void history(Context context, HHGroup group, boolean exchangeMode) {
        Intent i = new Intent(context, HHistoryAct.class);
        int index = HHGroup.indexOfHistory(group);
        i.putExtra("index", index);
        i.putExtra("bingliben", exchangeMode);
        context.startActivity(i);
    }
}
