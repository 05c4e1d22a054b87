package com.tencent.rtmp.video.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factories for the task runners: threads named prefix + a running number.
 */
final class ThreadFactories {
    private ThreadFactories() {
    }

    static ThreadFactory create(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> new Thread(runnable, prefix + count.incrementAndGet());
    }
}
