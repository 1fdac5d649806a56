package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class SynchronousResultRunnable implements Runnable {
    public final ActivityResultRegistry d;
    public final int b;
    public final ActivityResultContract.SynchronousResult c;

    public SynchronousResultRunnable(ActivityResultRegistry registry, int i, ActivityResultContract.SynchronousResult result) {
        this.d = registry;
        this.b = i;
        this.c = result;
    }

    @Override
    public final void run() {
        d.dispatchResult(b, c.getValue());
    }
}
