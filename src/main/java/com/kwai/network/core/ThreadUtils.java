/*
 * Holds a shared four-thread background executor and a main-looper Handler, both created once in
 * the static initializer. Helpers submit background work, post delayed work to the main thread and
 * test whether the caller is on it.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.zv;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static final ExecutorService executor;
    public static final Handler mainHandler;

    static {
        ExecutorService pool;
        try {
            // Four core and four maximum threads with an unbounded queue; allowCoreThreadTimeOut
            // lets idle threads end after 300 seconds. If construction throws, a fixed pool of
            // four is used instead.
            ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                    4, 4, 300L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            pool = tpe;
            tpe.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            pool = Executors.newFixedThreadPool(4);
        }
        executor = pool;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable runnable) {
        // submit keeps any exception thrown by the runnable in the returned Future, which is
        // discarded here.
        executor.submit(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The runnable is wrapped in a zv built with 5 before it is posted.
        mainHandler.postDelayed(new zv(runnable, 5), delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
