package androidx.emoji2.text;

import app.analytics.StatisticsDispatcher;

public final class m_2 implements Runnable {
    public final int a;
    public final Object b;

    public m_2(Object b, int a) {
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
