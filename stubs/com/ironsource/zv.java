// Stand-in for IronSource's zv, a merged-lambda Runnable: runs the Runnable it wraps.
package com.ironsource;

public final class zv implements Runnable {
    final Runnable runnable;

    public zv(Runnable runnable, int kind) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
