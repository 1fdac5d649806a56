// Stand-in for IronSource's IronSourceThreadManager.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void b(Runnable runnable, CountDownLatch latch) {
        runnable.run();
        latch.countDown();
    }
}
