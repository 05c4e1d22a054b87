package com.tencent.rtmp.video.task;

/**
 * The main-thread callback of a delayed task: when the delay is over it hands the task's wrapper
 * to the runner's worker thread.
 */
final class ExpiryRunnables {
    private ExpiryRunnables() {
    }

    static Runnable create(SequenceTaskRunner.ScheduledTask task) {
        return () -> task.owner.executor.execute(task.wrappedRunnable);
    }
}
