/*
 * Holds app-wide startup settings and a flag that marks whether the main screen is open. config
 * must run before the image, QR code, download and DNS helpers are used. It fixes the SDK's
 * version, debug and develop flags and gives downloads 15-second connect and read timeouts. exit
 * clears network settings and lowers the main-screen flag, which main raises again.
 */
package pacs.app.galmenix.com.application;

import android.content.Context;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.net.DNS;
import app.galmenix.com.hhsdk.net.HHNetApplicationConfig;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import pacs.app.galmenix.com.media.image.HHImageConfig;

public class HHPacsConfig {
    public static boolean mainOpened = false;

    public static void config(Context context) {
        HHImageConfig.init(context);
        ZXingLibrary.initDisplayOpinion(context);
        HHConfig.appVersion = HHAppUtils.getVersionName(context);
        // Both flags are forced off here, so crash reporting in the launch screen always
        // initializes after config runs.
        HHConfig.developMode = false;
        HHConfig.debug = false;
        FileDownloadLog.NEED_LOG = false;
        FileDownloader.init(context, new DownloadMgrInitialParams.InitCustomMaker()
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000)
                        .readTimeout(15000))));
        DNS.init(context);
    }

    public static void exit() {
        HHNetApplicationConfig.clear();
        closeMain();
    }

    public static void main() {
        mainOpened = true;
    }

    public static void closeMain() {
        mainOpened = false;
    }

    public static boolean isOpenMain() {
        return mainOpened;
    }
}
