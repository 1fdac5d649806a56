/*
 * Wraps a caller's SdkCallback so the outcome of initialization is first recorded in
 * SiriusClient.state, then forwarded. Success sets 3 and failure sets 2, under the same class lock
 * the client uses. A null caller callback is allowed.
 */
package analytics;

import android.os.Handler;

import androidx.annotation.Nullable;

import callback.SdkCallback;

import org.json.JSONObject;

public final class StateTrackingCallback implements SdkCallback {
    public final SdkCallback callback;
    public final SiriusClient sirius;

    public StateTrackingCallback(SiriusClient sirius, SdkCallback callback) {
        this.sirius = sirius;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nullable JSONObject responseJson) {
        synchronized (SiriusClient.class) {
            sirius.state = 3;
        }

        if (callback != null) {
            callback.onSuccess(responseJson);
        }

        final Handler sendHandler = sirius.sendHandler;
        // After success, message 1 is posted to the send handler unless a message 2 is already
        // pending.
        if (!sendHandler.hasMessages(2)) {
            sendHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        synchronized (SiriusClient.class) {
            sirius.state = 2;
        }
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }
}
