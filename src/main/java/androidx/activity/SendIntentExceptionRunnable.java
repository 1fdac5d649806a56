/*
 * When run, turns a failed IntentSender launch into a result for the stored request code. It wraps
 * the exception in an Intent and dispatches it as RESULT_CANCELED through the registry. The
 * caller's result callback therefore receives a cancelled result that carries the exception.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Reports a failed IntentSender launch as a cancelled result for requestCode.
 */
public final class SendIntentExceptionRunnable implements Runnable {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public SendIntentExceptionRunnable(ActivityResultRegistry registry, int requestCode, IntentSender.SendIntentException exception) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // SendIntentException is Serializable, so it is stored as a Serializable extra under this
        // key. The receiver can read it back from there, and the action string marks the Intent as
        // coming from an IntentSender request.
        Intent intent = new Intent()
                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);

        registry.dispatchResult(requestCode, Activity.RESULT_CANCELED, intent);
    }
}
