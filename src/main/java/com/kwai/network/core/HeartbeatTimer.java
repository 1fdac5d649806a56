/*
 * Posts a Runnable to the main looper that calls tick once per interval until count calls have
 * run. Calling start again, or calling cancel, drops the previous Runnable.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Ticks count times on the main thread, one interval apart.
 */
public final class HeartbeatTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public interface Tick {
        void onTick(long index, long count, long interval);
    }

    public void start(final long interval, final int count, @NonNull final Tick tick) {
        cancel();
        pending = new Runnable() {
            private long index;

            @Override
            public void run() {
                index++;
                tick.onTick(index, count, interval);
                // The check pending == this stops a Runnable that is already running after start
                // or cancel has replaced it. With count 3 and interval 1000, ticks come at about
                // 1, 2 and 3 s with index 1 to 3, and count 0 still gives one tick.
                if (index < count && pending == this) {
                    handler.postDelayed(this, interval);
                }
            }
        };
        handler.postDelayed(pending, interval);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
