/*
 * Holds a result that a contract produced without launching anything. When run, it dispatches that
 * result's value through the registry under the stored request code, as if it came back from a
 * launch.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class SynchronousResultRunnable implements Runnable {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;

    public SynchronousResultRunnable(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        registry.dispatchResult(requestCode, result.getValue());
    }
}
