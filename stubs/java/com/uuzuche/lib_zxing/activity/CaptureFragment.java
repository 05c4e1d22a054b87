/*
 * Stand-in for lib_zxing (com.uuzuche), which no registry here serves: the scanner screen. It
 * shows the camera preview in preview_view and decodes preview frames with ZXing's core until a
 * QR code is read, then reports it once to the analyze callback.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final AtomicBoolean decoding = new AtomicBoolean();
    private final AtomicBoolean done = new AtomicBoolean();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId == -1) return new SurfaceView(inflater.getContext());
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int id = view.getResources().getIdentifier("preview_view", "id", view.getContext().getPackageName());
        View preview = id != 0 ? view.findViewById(id) : null;
        SurfaceView surface = preview instanceof SurfaceView ? (SurfaceView) preview : (view instanceof SurfaceView ? (SurfaceView) view : null);
        if (surface != null) surface.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (done.get() || data == null || !decoding.compareAndSet(false, true)) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int w = size.width, h = size.height;
        decoder.execute(() -> {
            String text = null;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
                text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (Exception ignored) {
                // no code in this frame: keep scanning
            }
            decoding.set(false);
            if (text != null && done.compareAndSet(false, true)) {
                final String result = text;
                main.post(() -> {
                    if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess((Bitmap) null, result);
                });
            }
        });
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroyView() {
        releaseCamera();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        decoder.shutdownNow();
        super.onDestroy();
    }
}
