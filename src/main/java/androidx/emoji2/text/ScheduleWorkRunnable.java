/*
 * Runs a call that is chosen by the kind code. Kind 13 casts the target to StatisticsDispatcher
 * and calls scheduleWork. Any other kind does nothing.
 */
package androidx.emoji2.text;

import app.analytics.StatisticsDispatcher;

public final class ScheduleWorkRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduleWorkRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                ((StatisticsDispatcher) this.target).scheduleWork();
                return;
            default:
        }
    }
}
