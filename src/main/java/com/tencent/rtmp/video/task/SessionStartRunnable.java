/*
 * Completes a wait for a MediaProjection on behalf of VirtualDisplayManager. It always clears the
 * waiting flag. With no projection, it fails every pending display and resets the session. With a
 * projection, it adopts it and creates the pending displays.
 */
package com.tencent.rtmp.video.task;

import android.media.projection.MediaProjection;

import com.tencent.rtmp.video.BaseBridge;
import com.tencent.rtmp.video.VirtualDisplayListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SessionStartRunnable implements Runnable {
   private final VirtualDisplayManager manager;
   private final MediaProjection projection;

   private SessionStartRunnable(VirtualDisplayManager manager, MediaProjection projection) {
      this.manager = manager;
      this.projection = projection;
   }

   public static Runnable create(VirtualDisplayManager manager, MediaProjection projection) {
      return new SessionStartRunnable(manager, projection);
   }

   public final void run() {
      VirtualDisplayManager manager = this.manager;
      MediaProjection projection = this.projection;
      manager.waitingForSession = false;
      if(projection == null) {
         // No session: tell every pending listener that starting failed.
         Map pending = new HashMap(manager.pendingDisplays);
         manager.pendingDisplays.clear();
         Iterator iterator = pending.values().iterator();

         while(iterator.hasNext()) {
            VirtualDisplayManager.DisplayEntry entry = (VirtualDisplayManager.DisplayEntry)iterator.next();
            VirtualDisplayListener listener = entry.listener;
            if(listener != null) {
               listener.onStartFinish(false, true);
            }
         }

         VirtualDisplayManager.resetSession();
      } else {
         BaseBridge.printLog("VirtualDisplayManager", "Got session " + projection);
         manager.mediaProjection = projection;
         // The callback is registered before any display is created and is delivered on the
         // manager's handler.
         projection.registerCallback(manager.projectionCallback, manager.handler);
         manager.createPendingDisplays();
         VirtualDisplayManager.onSessionStarted(manager.mediaProjection);
         // The runnable is posted through the runner's main-looper handler after 1000 ms. It stays
         // cancellable by passing manager.delayedRunnable to cancel.
         manager.taskRunner.postDelayed(manager.delayedRunnable, 1000L);
      }
   }
}
