package androidx.emoji2.text;

import app.analytics.StatisticsDispatcher;

public final class ScheduleWorkRunnable implements Runnable {
    public final int a;
    public final Object b;

    public ScheduleWorkRunnable(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 13:
                ((StatisticsDispatcher) this.b).scheduleWork();
                return;
            default:
        }
    }
}
