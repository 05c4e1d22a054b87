/*
 * Wraps a task queued by SequenceTaskRunner so that, once it has run on the worker thread, its
 * ScheduledTask is dropped from the owning runner's task list.
 */
package com.tencent.rtmp.video.task;

final class RemovingRunnable implements Runnable {
   private final SequenceTaskRunner.ScheduledTask task;
   private final Runnable runnable;

   private RemovingRunnable(SequenceTaskRunner.ScheduledTask task, Runnable runnable) {
      this.task = task;
      this.runnable = runnable;
   }

   public static Runnable wrap(SequenceTaskRunner.ScheduledTask task, Runnable runnable) {
      return new RemovingRunnable(task, runnable);
   }

   // Runs the task, then drops it from the runner's list of scheduled tasks.
   public final void run() {
      SequenceTaskRunner.ScheduledTask scheduledTask = this.task;
      this.runnable.run();
      SequenceTaskRunner runner = scheduledTask.owner;
      // The runner's own monitor guards tasks, the same lock postDelayed and cancel take. If the
      // wrapped runnable throws, this removal is skipped.
      synchronized(runner) {
         runner = scheduledTask.owner;
         runner.tasks.remove(scheduledTask);
      }
   }
}
