/*
 * Static helpers that start the user-area screens, each building an Intent and launching it from
 * the given Context or Activity. Methods that take an Activity use startActivityForResult with a
 * fixed request code, which lets the caller's result handler tell them apart: 1 title, 2
 * department, 3 hospital, 4 register, 5 orientation, 100 gallery pick, 101 camera. Extras are
 * passed under string keys, and the opened screens must read them under the same names.
 */
package pacs.app.galmenix.com.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHDoctorTitle;
import app.galmenix.com.hhsdk.model.HHSubDept;

import java.io.File;
import java.util.ArrayList;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.consultation.inner.HHInnerListAct;
import pacs.app.galmenix.com.coupon.HHCouponListAct;
import pacs.app.galmenix.com.pathology.HHPathologyHomeAct;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;
import pacs.app.galmenix.com.user.more.HHEditPasswordAct;
import pacs.app.galmenix.com.user.more.HHFeedbackAct;
import pacs.app.galmenix.com.user.wallet.HHWalletHomeAct;
import pacs.app.galmenix.com.user.wallet.web.WalletConstants;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHUserRoute {

    public static void openBroker(Context context) {
        Intent intent = new Intent(context, HHBrokerAct.class);
        context.startActivity(intent);
    }
    public static void coupon(Context context) {
        context.startActivity(new Intent(context, HHCouponListAct.class));
    }
    public static void editUser(Context context) {
        context.startActivity(new Intent(context, HHEditAct.class));
    }

    public static void feedback(Context context) {
        context.startActivity(new Intent(context, HHFeedbackAct.class));
    }
    public static void findPassword(Activity activity) {
        activity.startActivity(new Intent(activity, HHFindPasswordAct.class));
    }
    public static void inner(Context context) {
        context.startActivity(new Intent(context, HHInnerListAct.class));
    }
    public static void onPicker(Activity activity) {
        // Lets any app that can return an image answer the ACTION_GET_CONTENT request; the result
        // comes back under request code 100.
        Intent photo = new Intent(Intent.ACTION_GET_CONTENT);
        photo.setType("image/*");
        activity.startActivityForResult(photo, 100);
    }
    /**
     * Returns null without starting anything when the camera permission check fails. Otherwise the
     * camera writes to the file behind the content URI, so the caller must keep the returned path
     * to read the photo when request code 101 returns.
     */
    public static String onTakePhoto(Activity activity) {
        if (!HHAppUtils.Permission.camera(activity)) return null;
        Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = HImageUtils.createImagePath(activity);
        // The authority must match a FileProvider configured for this file path, or getUriForFile
        // throws.
        Uri imageUri = FileProvider.getUriForFile(activity,
                "pacs.app.galmenix.com.provider", new File(path));
        photo.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(photo, 101);
        return path;
    }
    public static void password(Context context) {
        context.startActivity(new Intent(context, HHEditPasswordAct.class));
    }
    public static void pathology(Context context) {
        context.startActivity(new Intent(context, HHPathologyHomeAct.class));
    }
    /**
     * The protocol type is passed as its getTypeValue() under the "type" extra.
     */
    public static void protocol(Context context, HHProtocolDataController.ProtocolType type) {
        Intent intent = new Intent(context, HHProtocolAct.class);
        intent.putExtra("type", type.getTypeValue());
        context.startActivity(intent);
    }
    public static void register(Activity activity) {
        activity.startActivityForResult(new Intent(activity, HHRegisterAct.class),
                4);
    }
    /**
     * selectDepart and selectOrientation open the same HHDepartsAct. This one passes a hospital id
     * with request code 2; the other passes a department list with code 5.
     */
    public static void selectDepart(Activity activity, String hospitalId) {
        Intent intent = new Intent(activity, HHDepartsAct.class);
        intent.putExtra("hospital_id", hospitalId);
        activity.startActivityForResult(intent, 2);
    }
    public static void selectHospital(Activity activity, boolean isFromEdit) {
        Intent intent = new Intent(activity, HHospitalsAct.class);
        intent.putExtra("isFromEdit", isFromEdit);
        activity.startActivityForResult(intent, 3);
    }
    public static void selectOrientation(Activity activity, ArrayList<HHSubDept> depts) {
        Intent intent = new Intent(activity, HHDepartsAct.class);
        intent.putExtra("all_DEPARTS", depts);
        activity.startActivityForResult(intent, 5);
    }
    public static void selectTitle(Activity activity, ArrayList<HHDoctorTitle> titles, int position) {
        Intent selectTitle = new Intent(activity, HHSelectTitleAct.class);
        selectTitle.putExtra("all_titles", titles);
        selectTitle.putExtra("POSITION", position);
        activity.startActivityForResult(selectTitle, 1);
    }
    public static void setting(Context context) {
        Intent intent = new Intent(context, HHSetAct.class);
        context.startActivity(intent);
    }
    public static void wallet(Context context){
        context.startActivity(new Intent(context,HHWalletHomeAct.class));
    }

    /**
     * Builds the withdrawal page URL from the test-environment flag, the current doctor id and the
     * cached session id, then opens it with HHBrowser.tbsWeb. The account must already hold doctor
     * info, since its doctorid is read directly.
     */
    public static void walletWeb(Context context){
        boolean isTest= HHConfig.isTest();
        String doctorId=HHAccount.getInstance(context).getmDoctorInfo().doctorid;
        String sessionId= HHAccountCache.getSessionId();
        String url= WalletConstants.Companion.getWithDrawUrl(isTest,doctorId,sessionId);
        HHBrowser.tbsWeb(context,url);
    }
}
