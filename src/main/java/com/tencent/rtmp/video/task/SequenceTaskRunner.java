/*
 * Runs work serially on a single worker thread and schedules delayed work through a Handler on the
 * main looper. postDelayed records a ScheduledTask in the shared tasks list and posts that task's
 * expiry runnable after the delay. The task's wrapped runnable removes the task from the list once
 * it has run. cancel removes every matching task from both the handler and the executor queue. All
 * access to tasks is synchronized on the runner instance.
 */
package com.tencent.rtmp.video.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SequenceTaskRunner {
   final Handler handler;
   final List<SequenceTaskRunner.ScheduledTask> tasks;
   final ThreadPoolExecutor executor;

   private SequenceTaskRunner(String threadName) {
      // The queue is unbounded and the core size is zero, so queued work still gets one worker
      // started and the idle worker exits after 60 seconds.
      LinkedBlockingQueue queue = new LinkedBlockingQueue();
      ThreadFactory factory = ThreadFactories.create(threadName);
      // A single worker thread runs the tasks one after another.
      this.executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, queue, factory);
      this.handler = new Handler(Looper.getMainLooper());
      this.tasks = new ArrayList();
   }

   public final void postDelayed(Runnable runnable, long delay) {
      // The inner-class instance binds its owner to this runner, which RemovingRunnable and cancel
      // rely on.
      SequenceTaskRunner.ScheduledTask task = this.new ScheduledTask(runnable, delay);
      // The task is listed before it is posted, so a cancel issued after postDelayed returns
      // always finds it.
      synchronized(this) {
         this.tasks.add(task);
      }

      this.handler.postDelayed(task.expiryRunnable, task.delay);
   }

   // Runs the task on the worker thread and waits until it has finished.
   public final void executeBlocking(Runnable runnable) {
      CountDownLatch latch = new CountDownLatch(1);
      this.executor.execute(LatchRunnables.create(runnable, latch));

      try {
         // If interrupted, the flag is restored and the method returns without waiting, so the
         // task may still be running or queued.
         latch.await();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }
   }

   /**
    * Null is ignored. The executor removal only affects a runnable queued as that exact object
    * through execute. Scheduled tasks match by identity on their original runnable, so posting the
    * same runnable twice and cancelling once removes both.
    */
   public final void cancel(Runnable runnable) {
      if(runnable != null) {
         this.executor.remove(runnable);
         synchronized(this) {
            Iterator iterator = this.tasks.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  break;
               }

               SequenceTaskRunner.ScheduledTask task = (SequenceTaskRunner.ScheduledTask)iterator.next();
               if(task != null && runnable == task.runnable) {
                  task.owner.handler.removeCallbacks(task.expiryRunnable);
                  task.owner.executor.remove(task.wrappedRunnable);
                  iterator.remove();
               }
            }

         }
      }
   }

   public final void execute(Runnable runnable) {
      this.executor.execute(runnable);
   }

   private SequenceTaskRunner(byte unused) {
      this("SequenceTaskRunner_");
   }

   public SequenceTaskRunner() {
      this((byte)0);
   }

   /**
    * Keeps the caller's runnable for identity matching in cancel, the wrapped form for the
    * executor, and the expiry form for the handler.
    */
   public final class ScheduledTask {
      final Runnable runnable;
      final Runnable wrappedRunnable;
      final SequenceTaskRunner owner = SequenceTaskRunner.this;
      final Runnable expiryRunnable;
      final long delay;

      public ScheduledTask(Runnable task, long delay) {
         this.runnable = task;
         this.wrappedRunnable = RemovingRunnable.wrap(this, task);
         this.expiryRunnable = ExpiryRunnables.create(this);
         this.delay = delay;
      }
   }
}
