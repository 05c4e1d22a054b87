/*
 * Hosts a QR scanner screen: a scanning fragment is placed in the layout, each decoded string goes
 * to HHScanDataController, and a successful result closes the screen while a failure shows its
 * message. The base class builds the binding, then calls initView, then initData2. So the fragment
 * and its callback are wired before the controller exists. The camera permission is requested with
 * code 101, and a denial shows a dialog whose OK button closes the screen.
 */
package pacs.app.galmenix.com.qr;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhscanBinding;
import pacs.app.galmenix.com.qr.dataController.HHScanDataController;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;

public class HHScanAct extends HHActivity {
    public ActivityHhscanBinding binding;
    /**
     * Created in initData2 only when the intent carries a "param" extra; otherwise it stays null.
     */
    public HHScanDataController dataController;
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The progress spinner stays up until the controller reports back through
            // onAnalyzeResult.
            showProgress();
            dataController.dealQrStr(result, (succ, msg) -> {
                onAnalyzeResult(succ, msg);
            });
        }

        @Override
        public void onAnalyzeFailed() {
            showToast(getString(R.string.hh_scan_error));
        }

        // Runs when the controller answers: the spinner is always dismissed first, then success
        // finishes the activity and failure leaves the scanner open with the controller's message.
        private void onAnalyzeResult(boolean succ, String msg) {
            dismissProgress();
            if (succ) {
                finish();
            } else {
                showToast(msg);
            }
        }
    };

    private void onPermissionDenyConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 matches the code passed in initView; an empty grantResults, as when the request is
        // cancelled, shows no dialog.
        if(requestCode == 101) {
            if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.hh_alert_tips)
                        .setMessage(R.string.permission_error_camera_qr)
                        .setPositiveButton(R.string.hh_ok, (dialog, which) -> onPermissionDenyConfirmed(dialog, which))
                        .show();
            }
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Cached so repeated calls return the same binding that the base class set as the content
        // view.
        if (binding == null) {
            binding = ActivityHhscanBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        HHScanParam param = (HHScanParam) getIntent().getSerializableExtra("param");
        if (param != null) {
            setTitle(param.mTitle);
            binding.notifyView.bindModel(new HHNotifyView.HHNotifyViewModel(param.mNotifyStr));
            binding.notifyView.noIcon();
            dataController = new HHScanDataController(this, param);
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbar);
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.hh_zxing_layout);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.zxing_container, captureFragment)
                .commit();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA}, 101);
        }
    }
}
