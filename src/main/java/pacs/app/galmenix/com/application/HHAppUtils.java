/*
 * Static helpers shared across screens: clipboard copy, permission checks with optional alert
 * dialogs, cache clearing and sizing, login and exit flows, phone dialing, camera capture, and
 * screen metrics. Phone calls span several calls: call either dials at once or shows a dialog that
 * saves the number in pendingCallNumber and requests CALL_PHONE, and onCallPhonePermissionResult
 * later dials and clears it. Screen metrics live in public static fields filled by init; dip2px
 * fills them lazily on first use.
 */
package pacs.app.galmenix.com.application;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.cache.HHCacheUtils;
import app.galmenix.com.hhsdk.model.HHVersionModel;
import app.galmenix.com.hhsdk.net.HHNetApplicationConfig;
import app.galmenix.com.hhsdk.utils.HHImageUtils;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.trtc.tim.HHRtcAccount;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.dicom.service.cache.HHDicomCache;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;
import pacs.app.galmenix.com.user.HHLoginAct;

public class HHAppUtils {
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        Toast.makeText(context, R.string.hh_copyed, Toast.LENGTH_SHORT).show();
    }

    public static void clearPendingCallNumber() {
        pendingCallNumber = null;
    }

    /**
     * Each checker with an alert shows a dialog naming the missing permission when it is denied;
     * the NoAlert variants only report the grant state.
     */
    public static class Permission {
        public static boolean camera(Context context) {
            boolean cameraEnable = HHAppUtils.Permission.cameraNoAlert(context);
            if (!cameraEnable)
                HHAppUtils.Permission.alert(context, R.string.hh_permission_camera);
            return cameraEnable;
        }

        public static boolean storage(Context context) {
            boolean storageEnable = HHAppUtils.Permission.storageNoAlert(context);
            if (!storageEnable)
                HHAppUtils.Permission.alert(context, R.string.hh_permission_storage);
            return storageEnable;
        }

        public static boolean cameraNoAlert(Context context) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }

        public static boolean readStorageNoAlert(Context context) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        public static boolean storageNoAlert(Context context) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        public static boolean audio(Context context) {
            boolean audioEnble = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (!audioEnble)
                HHAppUtils.Permission.alert(context, R.string.hh_permission_audio);
            return audioEnble;
        }

        /**
         * Any exception while building or showing the dialog is logged instead of thrown, so a
         * permission check never crashes its caller.
         */
        public static void alert(Context context, int resId) {
            try {
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle(R.string.hh_alert_tips)
                        .setMessage(resId)
                        .addAction(R.string.hh_ok, (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .show();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }

    public static void clearCache(final Context context) {
        Glide.get(context).clearMemory();
        // Glide's disk cache must be cleared off the main thread, so it gets its own thread, while
        // clearMemory runs on the calling thread; the other caches are cleared without waiting for
        // it.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
        HHCacheFile.clearAll(context);
        HHVoiceCache.clearCache();
        HHDicomCache.clearCache(context);
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    public static void setMainTaskLaunching(boolean launching) {
        mainTaskLaunching = launching;
    }

    public static Intent createLoginIntent(Context context) {
        Intent intent = new Intent(context, HHLoginAct.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing login screen in the task is reused through
        // onNewIntent and every activity above it is finished, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public static void reLogin(Context context) {
        if (context == null)
            return;
        // Network settings, the RTC session and the stored account are all cleared before the
        // login screen opens, so the new screen starts with no old session.
        HHNetApplicationConfig.clear();
        HHRtcAccount.logout();
        HHAccount.getInstance(context).loginOut();
        context.startActivity(createLoginIntent(context));
    }

    public static long getCacheSize(Context context) {
        long bytes = HHCacheFile.getFolderSize(Glide.getPhotoCacheDir(context));
        bytes += HHCacheFile.getFolderSize(HHCacheUtils.getCacheDirectory(context));
        // Integer division truncates to whole megabytes, e.g. 3,500,000 bytes gives 3,417 KB and
        // then 3 MB; anything under 1 MB reports 0.
        return bytes / 1024 / 1024;
    }

    public static void upgradeNotify(Context context, final HHVersionModel model) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(model.versionUpdate.updateTips)
                .setPositiveButton(R.string.hh_upgrade_title, (dialog, id) -> HHBrowser.systemWeb(context, model.versionUpdate.downloadUrl))
                .show();
    }

    public static void exitApp(Activity activity) {
        if (null == activity) return;
        HHPacsConfig.exit();
        // Finishes this activity and those below it in the task with the same affinity, after the
        // main-screen flag and network settings are reset.
        ActivityCompat.finishAffinity(activity);
    }

    //添加拨打电话
    public static void call(Activity activity, String callNumber) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(callNumber)) {
            return;
        }
        // With the permission already granted the number is dialed at once; otherwise the user is
        // asked first, and the number is saved only if they agree.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            dialPhone(activity, callNumber);
        } else {
            showCallPermissionDialog(activity, callNumber);
        }
    }

    public static void showCallPermissionDialog(Activity activity, String callNumber) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.hh_call_phone_permission_title)
                    .setMessage(R.string.hh_call_phone_permission_message)
                    .setNegativeButton(R.string.hh_privacy_button_reject, (v, i) -> v.dismiss())
                    .setPositiveButton(R.string.hh_agree, (v, i) -> {
                        v.dismiss();
                        // The number must be stored before the request, because the permission
                        // result arrives later in a separate call that only reads this field.
                        pendingCallNumber = callNumber;
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CALL_PHONE},
                                1000);
                    })
                    .show();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Every path clears pendingCallNumber, so a stale number can never be dialed by a later,
     * unrelated permission result.
     */
    public static void onCallPhonePermissionResult(Activity activity, String[] permissions, int[] grantResults) {
        if (activity == null || activity.isFinishing()) {
            clearPendingCallNumber();
            return;
        }
        if (grantResults == null || grantResults.length == 0 || permissions == null || permissions.length == 0
                || !Manifest.permission.CALL_PHONE.equals(permissions[0])) {
            clearPendingCallNumber();
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The number is read, then cleared, then dialed, so it is used at most once even if
            // the result is delivered twice.
            String callNumber = pendingCallNumber;
            clearPendingCallNumber();
            if (!TextUtils.isEmpty(callNumber)) {
                dialPhone(activity, callNumber);
            }
        } else {
            clearPendingCallNumber();
        }
    }

    public static void dialPhone(Activity activity, String callNumber) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(callNumber)) {
            return;
        }
        try {
            // ACTION_CALL throws a SecurityException without CALL_PHONE, so the grant is checked
            // again; when it is missing nothing happens and no error is shown.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public static void alertNotify(Context context, String message) {
        try {
            new QMUIDialog.MessageDialogBuilder(context)
                    .setMessage(message)
                    .addAction(R.string.hh_i_known, (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .show();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Entries that are not resource references come back as 0; the typed array is recycled once
     * all ids are copied out.
     */
    public static int[] getResArray(Context context, int arr) {
        int[] idArr = null;
        TypedArray typedArray = context.getResources().obtainTypedArray(arr);
        int len = typedArray.length();
        idArr = new int[len];
        for (int i = 0; i < len; i++) {
            idArr[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return idArr;
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the name is empty, so getVersionStr then returns just "v".
        return "";
    }

    public static String getVersionStr(Context context) {
        return "v" + getVersionName(context);
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha is scaled to 0..255, truncated and clamped, then placed in the top byte; e.g.
        // alpha 0.5 gives 127 (0x7F), so base 0xFF336699 becomes 0x7F336699, and alpha 1.2 clamps
        // to 255.
        int alphaBits = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return alphaBits + rgb;
    }

    public static int screenOffset(Activity activity, View view) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The view must already be measured; an unmeasured view has height 0, and the full display
        // height is returned.
        return Math.abs(dm.heightPixels - view.getMeasuredHeight());
    }

    public static String onTakePhoto(Activity activity) {
        return createCaptureImagePath(activity, 101);
    }

    public static String onTakeVideo(Activity activity) {
        return createCaptureVideoPath(activity, 102);
    }

    private static String createCaptureImagePath(Activity activity, int requestCode) {
        return createCapturePath(activity, requestCode, MediaStore.ACTION_IMAGE_CAPTURE, false);
    }

    private static String createCaptureVideoPath(Activity activity, int requestCode) {
        return createCapturePath(activity, requestCode, MediaStore.ACTION_VIDEO_CAPTURE, true);
    }

    /**
     * Returns the file path only when the capture activity was started; every failure (finishing
     * activity, no camera permission, blank path, folder not created, no handling app, any
     * exception) returns null with no alert. The caller keeps the returned path to find the file
     * once the result for the request code (101 for photo, 102 for video) arrives.
     */
    private static String createCapturePath(Activity activity, int requestCode, String action, boolean video) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        try {
            if (!Permission.cameraNoAlert(activity)) {
                return null;
            }
            String path = video ? HHImageUtils.createVideoPath(activity) : HHImageUtils.createImagePath(activity);
            if (path == null || path.trim().isEmpty()) {
                return null;
            }
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    return null;
                }
            }

            Intent intent = new Intent(action);
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return null;
            }
            // The authority must match a FileProvider declared in the manifest; the content URI
            // plus the read and write grants let the camera app write into the app's own file.
            Uri fileUri = FileProvider.getUriForFile(activity, "pacs.app.galmenix.com.provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
            return path;
        } catch (Exception e) {
            return null;
        }
    }


    public static int dip2px(float dpValue, Context context) {
        // A density of 0 means init has not run; if the context is null, init returns early and
        // the result stays 0.
        if (density == 0)
            init(context);
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5F);
    }

    //must be called once before using
    public static void init(Context context) {
        if (context == null)
            return;
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The smaller side of the display, whatever the orientation.
        minScreenSize = Math.min(screenWidth, screenHeight);
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
    }

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int minScreenSize = 0;
    public static float density = 0;
    public static float scaledDensity = 0;
    public static float xdpi = 0;
    public static float ydpi = 0;
    public static int densityDpi = 0;
    /**
     * Set to true by the launch screen once it has shown its privacy prompt.
     */
    public static boolean mainTaskLaunching = false;
    /**
     * Holds the number between the permission request and its result; volatile so that a read on
     * another thread sees the latest write.
     */
    public static volatile String pendingCallNumber = null;

}
