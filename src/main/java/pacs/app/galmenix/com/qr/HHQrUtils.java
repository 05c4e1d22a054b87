package pacs.app.galmenix.com.qr;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the QR scanner for an order (print at a PC, reply from a PC).
 */
public final class HHQrUtils {
    /** Named, not referenced: the scanner compiles only with the shared UI base classes. */
    public static final String SCAN_ACT = "pacs.app.galmenix.com.qr.HHScanAct";

    private HHQrUtils() {
    }

    public static void openQr(Activity activity, HHScanParam param) {
        Intent intent = new Intent().setClassName(activity, SCAN_ACT);
        intent.putExtra("param", param);
        activity.startActivity(intent);
    }
}
