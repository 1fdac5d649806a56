package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Reports a failed IntentSender launch as a cancelled result for request code b.
 */
public final class SendIntentExceptionRunnable implements Runnable {
    public final ActivityResultRegistry d;
    public final int b;
    public final IntentSender.SendIntentException c;

    public SendIntentExceptionRunnable(ActivityResultRegistry launcher, int i, IntentSender.SendIntentException exception) {
        this.d = launcher;
        this.b = i;
        this.c = exception;
    }

    @Override
    public final void run() {
        Intent intent = new Intent()
                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", c);

        // The cancelled result carries the send exception in the intent extra so the caller can
        // read why the launch failed.
        d.dispatchResult(b, Activity.RESULT_CANCELED, intent);
    }
}
