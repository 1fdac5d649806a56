/*
 * Talks to the event server on its own looper. Message 0 posts the access token and channel to
 * /init and answers the SdkCallback; messages 1 and 2 post up to BATCH stored events to /events. A
 * 2xx reply deletes the sent rows and, for a full batch, queues another send at once. Any other
 * reply, or an exception, keeps the rows and schedules message 2 after retryDelayMillis.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import analytics.SiriusClient;

import callback.SdkCallback;

import core.SdkContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.SiriusLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import store.EventStore;

public final class SendHandler extends Handler {
    /**
     * Read once when the class loads; if it is empty, activate fails with -1.
     */
    public static String serverUrl = System.getProperty("sirius.server.url", "");
    public static long retryDelayMillis = 60000L;
    /**
     * Events per request; a full batch is taken as a sign that more rows may wait.
     */
    public static final int BATCH = 50;
    public String accessToken = "";

    public SendHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activate((SdkCallback) msg.obj);
        } else if (msg.what == 1 || msg.what == 2) {
            sendEvents();
        }
    }

    void activate(SdkCallback callback) {
        // Fails with -1 before any network call when no server URL is set.
        if (TextUtils.isEmpty(serverUrl)) {
            callback.onFailure(-1, "server url is empty");
            return;
        }
        try {
            Reply reply = post("/init", new JSONObject().put("access_token", accessToken)
                    .put("channel", SdkContext.appInfo.channel));
            // Any 2xx counts as success, e.g. 204 / 100 == 2. An empty body becomes an empty
            // JSONObject instead of a parse error.
            if (reply.code / 100 == 2) {
                callback.onSuccess(reply.body.isEmpty() ? new JSONObject() : new JSONObject(reply.body));
            } else {
                callback.onFailure(reply.code, reply.body);
            }
        } catch (Exception e) {
            // -2 marks an exception; String.valueOf turns a null message into "null".
            callback.onFailure(-2, String.valueOf(e.getMessage()));
        }
    }

    void sendEvents() {
        SiriusClient client = SiriusClient.Holder.INSTANCE;
        // Sends only in client state 3, the same state SaveHandler checks before scheduling.
        if (client.state != 3) return;
        EventStore store = client.store;
        JSONArray events = store.peek(BATCH);
        if (events.length() == 0) return;
        // peek() leaves lastId at the highest id in this batch. Rows added after the peek get
        // larger ids, so removeUpTo keeps them.
        long lastId = store.lastId;
        try {
            Reply reply = post("/events", new JSONObject().put("access_token", accessToken).put("events", events));
            if (reply.code / 100 == 2) {
                store.removeUpTo(lastId);
                // Exactly 50 events means more rows may remain, so message 1 sends again without
                // delay; 49 or fewer ends the run.
                if (events.length() == BATCH) sendEmptyMessage(1);
                return;
            }
            SiriusLogger.warn("SiriusSdk", "send events failed", reply.code);
        } catch (Exception e) {
            SiriusLogger.warn("SiriusSdk", "send events error", e);
        }
        // At most one retry timer: a message 2 already waiting is left as it is.
        if (!hasMessages(2)) sendEmptyMessageDelayed(2, retryDelayMillis);
    }

    static Reply post(String path, JSONObject body) throws Exception {
        // The path is appended to serverUrl, e.g. the base URL followed by "/events".
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            Reply reply = new Reply();
            reply.code = conn.getResponseCode();
            // Codes of 400 and up carry their body on the error stream. That stream may be null,
            // and then the body is empty.
            InputStream in = reply.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[4096];
                    // Stops at the first read that returns 0 or -1.
                    for (int n; (n = stream.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                }
            }
            reply.body = buf.toString("UTF-8");
            return reply;
        } finally {
            // Runs on every path, including a failed write or read.
            conn.disconnect();
        }
    }

    static final class Reply {
        int code;
        String body;
    }
}
