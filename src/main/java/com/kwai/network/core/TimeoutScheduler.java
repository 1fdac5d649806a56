/*
 * Runs a check on the main thread every delay milliseconds until cancelled. Each check gets the
 * schedule's start time, the current time and the delay. schedule cancels any earlier loop first,
 * so one instance repeats one check at a time.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Checks on the main thread every delay ms until cancelled.
 */
public final class TimeoutScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public interface Check {
        void onCheck(long startMillis, long lastCheckMillis, long delayMillis);
    }

    public void schedule(final long delay, @NonNull final Check check) {
        cancel();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        final long start = SystemClock.elapsedRealtime();
        pending = new Runnable() {
            @Override
            public void run() {
                check.onCheck(start, SystemClock.elapsedRealtime(), delay);
                // Reposts only while this runnable is still current, so a check that calls cancel
                // or schedule ends this loop.
                if (pending == this) {
                    handler.postDelayed(this, delay);
                }
            }
        };
        handler.postDelayed(pending, delay);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
