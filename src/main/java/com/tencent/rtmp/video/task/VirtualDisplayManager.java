package com.tencent.rtmp.video.task;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.rtmp.video.BaseBridge;
import com.tencent.rtmp.video.VirtualDisplayListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen capture displays over one MediaProjection session. Displays asked for before the session
 * exists wait in pendingDisplays; SessionStartRunnable hands the session over and they are created
 * then. A second after the session starts, an unused session is given back.
 */
public final class VirtualDisplayManager {
    private static final String TAG = "VirtualDisplayManager";
    private static VirtualDisplayManager instance;
    private static MediaProjection currentSession;

    final Map<Surface, DisplayEntry> pendingDisplays = new HashMap<>();
    final Map<Surface, VirtualDisplay> displays = new HashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final SequenceTaskRunner taskRunner = new SequenceTaskRunner();
    boolean waitingForSession;
    MediaProjection mediaProjection;

    final MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            BaseBridge.printLog(TAG, "session stopped");
            resetSession();
        }
    };

    /** Gives the session back when no display uses it. */
    final Runnable delayedRunnable = () -> handler.post(() -> {
        if (displays.isEmpty() && pendingDisplays.isEmpty() && mediaProjection != null) {
            BaseBridge.printLog(TAG, "no display uses the session, stop it");
            mediaProjection.stop();
        }
    });

    static final class DisplayEntry {
        final Surface surface;
        final int width;
        final int height;
        final VirtualDisplayListener listener;

        DisplayEntry(Surface surface, int width, int height, VirtualDisplayListener listener) {
            this.surface = surface;
            this.width = width;
            this.height = height;
            this.listener = listener;
        }
    }

    static synchronized VirtualDisplayManager getInstance() {
        if (instance == null) instance = new VirtualDisplayManager();
        return instance;
    }

    /** Creates every waiting display on the current session and tells each listener. */
    void createPendingDisplays() {
        Map<Surface, DisplayEntry> pending = new HashMap<>(pendingDisplays);
        pendingDisplays.clear();
        for (DisplayEntry entry : pending.values()) {
            VirtualDisplay display = null;
            try {
                display = mediaProjection.createVirtualDisplay(TAG, entry.width, entry.height, 1,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, entry.surface, null, null);
            } catch (RuntimeException e) {
                BaseBridge.printLog(TAG, "create display failed: " + e.getMessage());
            }
            if (display != null) displays.put(entry.surface, display);
            if (entry.listener != null) entry.listener.onStartFinish(display != null, false);
        }
    }

    /** Ends the session: its displays are released and the next request asks for a new one. */
    static synchronized void resetSession() {
        currentSession = null;
        VirtualDisplayManager manager = instance;
        if (manager == null) return;
        manager.waitingForSession = false;
        for (VirtualDisplay display : manager.displays.values()) {
            display.release();
        }
        manager.displays.clear();
        if (manager.mediaProjection != null) {
            manager.mediaProjection.unregisterCallback(manager.projectionCallback);
            manager.mediaProjection = null;
        }
    }

    static synchronized void onSessionStarted(MediaProjection projection) {
        currentSession = projection;
        BaseBridge.printLog(TAG, "session started " + projection);
    }
}
