package com.tencent.rtmp.video.task;

import java.util.concurrent.CountDownLatch;

/**
 * Wraps a runnable so the latch opens when it ends, normally or by an exception.
 */
final class LatchRunnables {
    private LatchRunnables() {
    }

    static Runnable create(Runnable runnable, CountDownLatch latch) {
        return () -> {
            try {
                runnable.run();
            } finally {
                latch.countDown();
            }
        };
    }
}
