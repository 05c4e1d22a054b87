/*
 * Launch screen that closes at once when the app's task is only being brought back to the front.
 * Otherwise it shows the privacy prompt and marks the main task as launching. Agreeing sets up
 * crash reporting and opens the login screen after one second, while rejecting closes the screen.
 */
package pacs.app.galmenix.com;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.galmenix.com.hhsdk.config.HHConfig;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.bugly.crashreport.CrashReport;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.privacy.HHPrivacySDK;
import pacs.app.galmenix.com.user.HHLoginAct;
import pacs.app.galmenix.com.utils.Handlers;

/**
 * 启动界面
 */
public class HHLaunchAct extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 应用已在运行时被带到前台，直接关闭启动页
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    QMUIStatusBarHelper.translucent(this);
    setContentView(R.layout.activity_hhlaunch);
    // The callback runs on the user's choice, so nothing past this screen starts until the privacy
    // prompt is answered.
    HHPrivacySDK.Companion.alertPrivacy(this, null, getString(R.string.hh_privacy_content), "1003", (isAgree)-> onPrivacyResult(isAgree));
    HHAppUtils.setMainTaskLaunching(true);
  }

  private void next() {
    initCrashReport();
    // The handler is created for this activity and runs the hop to login after 1000 ms; the launch
    // screen then finishes so Back does not return to it.
    Handlers.newHandler(this).postDelayed(() -> {
      Intent intent = new Intent(HHLaunchAct.this, HHLoginAct.class);
      startActivity(intent);
      finish();
    }, 1000);
  }

  private void initCrashReport() {
    // Bugly SDK初始化
    // 参数1：上下文对象，参数2：APPID，参数3：是否开启调试模式
    if (HHConfig.debug) {
      // In debug builds crash reporting is skipped, so the debug flag passed below is false
      // whenever the call is reached.
      return;
    }
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", HHConfig.debug);
  }

  private void onPrivacyResult(boolean agree) {
    if (agree) {
      next();
    } else {
      finish();
    }
  }

}
