package pacs.app.galmenix.com.application;

import android.app.Application;

import app.galmenix.com.hhsdk.HHSdk;

/**
 * Runs what the app expects at start: the SDK's caches, the app's settings and screen metrics.
 */
public class HHApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HHSdk.init(this);
        HHPacsConfig.config(this);
        HHAppUtils.init(this);
    }
}
