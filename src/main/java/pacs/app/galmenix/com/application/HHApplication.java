package pacs.app.galmenix.com.application;

import android.app.Application;

import app.galmenix.com.hhsdk.HHSdk;
import pacs.app.galmenix.com.avchat.trtc.tim.Tim;

/**
 * Runs what the app expects at start: the SDK's caches, the app's settings and screen metrics,
 * and the IM client that brings incoming calls and pushes.
 */
public class HHApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HHSdk.init(this);
        HHPacsConfig.config(this);
        HHAppUtils.init(this);
        Tim.init(this);
    }
}
