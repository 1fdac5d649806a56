/*
 * Saves each message-1 event to the client's store on this handler's looper. Then, if the client
 * state is 3 and no send is queued, it schedules a send after sendDelayMillis.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import analytics.SiriusClient;

import logging.SiriusLogger;

public final class SaveHandler extends Handler {
    public static long sendDelayMillis = 3000L;

    public SaveHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) return;
        SiriusClient client = SiriusClient.Holder.INSTANCE;
        try {
            client.store.add(((EventMessage) msg.obj).toJson());
        } catch (Exception e) {
            SiriusLogger.warn("SiriusSdk", "save event error", e);
            return;
        }
        Handler send = client.sendHandler;
        // Checking both send message kinds keeps at most one send pending, so a burst of saves
        // within 3000 ms leads to a single delayed send.
        if (client.state == 3 && !send.hasMessages(1) && !send.hasMessages(2)) {
            send.sendEmptyMessageDelayed(2, sendDelayMillis);
        }
    }
}
