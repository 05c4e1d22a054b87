/*
 * Stand-in for lib_zxing (com.uuzuche), which no registry here serves: the scanner's result
 * callback, its layout setting, and decoding a QR code from an image with ZXing's core.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CodeUtils {
    public static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** The scanner screen inflates layoutId (it must hold preview_view and viewfinder_view). */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) return;
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Decodes the QR code in an ARGB bitmap; null when there is none. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes the QR code in an image file and reports it. */
    public static void analyzeBitmap(String path, AnalyzeCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String result = decode(bitmap);
        if (result != null) callback.onAnalyzeSuccess(bitmap, result);
        else callback.onAnalyzeFailed();
    }
}
