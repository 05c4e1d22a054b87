/*
 * Base activity with shared helpers: on creation it stores the application context in HHAppContext
 * and hands any saved state to resumeFromCache. It owns one lazily created progress HUD that
 * showProgress creates and dismissProgress discards. It offers centred long toasts, toolbar setup
 * with an up arrow that finishes the activity, and a permission helper that asks only for
 * permissions not yet granted. Permission results with request code 1000 go to HHAppUtils before
 * the default handling.
 */
package pacs.app.galmenix.com.uikit;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.application.HHAppUtils;

public class HHBindActivity extends AppCompatActivity {
    /**
     * Null until the first show; dismissProgress resets it to null so the next show builds a fresh
     * HUD.
     */
    public KProgressHUD progressHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HHAppContext.bindActivity(this.getApplicationContext());
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (savedInstanceState != null) {
            // Called only on recreation; the default implementation just logs.
            resumeFromCache(savedInstanceState);
        }
    }

    public void onReady() {

    }

    public void dismissProgress() {
        try {
            if (progressHud != null) {
                progressHud.dismiss();
                progressHud = null;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        initActionBar();
    }

    public void resumeFromCache(Bundle savedInstanceState) {
        Logger.e("resumeFromCache in parent");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void showProgress() {
        showProgressWithLabel(null);
    }

    public void showProgressWithLabel(String label) {
        try {
            if (progressHud == null) {
                createProgressHud();
            }
            // A HUD already on screen is left as is, so a new label is not applied while it shows.
            if (progressHud.isShowing()) {
                return;
            }
            progressHud.setLabel(label);
            progressHud.show();
        } catch (Exception e) {
            Logger.e(e.toString());
        }


    }

    public final void createProgressHud() {
        // Cancellable, indeterminate spinner; any error while showing or dismissing it is caught
        // and logged by the callers.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }

    public void showToastMessage(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void hiddenBack() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public void finishNoAnimation() {
        finish();
        // Called right after finish so the closing transition runs without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled by initActionBar arrives as android.R.id.home; other items return
        // false without reaching the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            // Handled before super; HHScanAct's override calls super first, so this runs before it
            // checks its own code 101.
            HHAppUtils.onCallPhonePermissionResult(this, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing when no action bar is set, for example before setupToolbar; otherwise removes
     * the bar's elevation and shows the up arrow.
     */
    public void initActionBar() {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void requestPermissionsIfNeeded(String[] perms, int permRequestCode) {
        // Example: with CAMERA granted and one other permission denied, only the denied one is
        // requested. When all are granted no request is made, so onRequestPermissionsResult is not
        // called.
        List<String> toRequest = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) !=
                    PackageManager.PERMISSION_GRANTED) {
                toRequest.add(perm);
            }
        }
        if (!toRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    toRequest.toArray(new String[toRequest.size()]),
                    permRequestCode);
        }
    }
}
