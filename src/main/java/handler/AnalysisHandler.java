/*
 * A Handler on the given Looper that owns a SessionTracker. The tracker's startTime is the
 * elapsed-realtime clock at construction, which wall-clock changes do not affect.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class AnalysisHandler extends Handler {
    public final SessionTracker sessionTracker = new SessionTracker();

    public AnalysisHandler(Looper looper) {
        super(looper);
    }

    public static final class SessionTracker {
        public final long startTime = SystemClock.elapsedRealtime();
    }
}
