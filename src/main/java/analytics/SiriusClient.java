/*
 * Owns the event pipeline: a save handler, a send handler and an analysis handler, each on its own
 * started HandlerThread, plus an EventStore. initialize loads SdkContext, marks the client as
 * initialized and asks the send handler to run initialization with a StateTrackingCallback, which
 * later records success or failure in state. reportEvent checks the event name, refuses events
 * until initialize has run, appends common and super properties, and queues an EventMessage on the
 * save handler.
 */
package analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import callback.SdkCallback;

import core.SdkContext;

import handler.AnalysisHandler;
import handler.EventMessage;
import handler.SaveHandler;
import handler.SendHandler;

import java.util.Locale;

import logging.SiriusLogger;

import org.json.JSONObject;

import store.EventStore;

public final class SiriusClient {
    public final SaveHandler saveHandler;
    public final SendHandler sendHandler;
    public final AnalysisHandler analysisHandler;
    /**
     * Holds 0 before initialize and 1 once initialize has run; StateTrackingCallback sets 3 after
     * success and 2 after failure. Writes happen under the SiriusClient.class lock, and volatile
     * lets reads on any thread see them.
     */
    public volatile int state = 0;
    public final EventStore store;

    public SiriusClient() {
        saveHandler = buildSaveHandler();      // 负责数据的存储
        sendHandler = buildSendHandler();      // 负责数据的发送
        analysisHandler = buildAnalysisHandler();
        store = buildEventStore();
    }

    private static SaveHandler buildSaveHandler() {
        HandlerThread saveThread = new HandlerThread("sirius_thread_data_save");
        saveThread.start();
        return new SaveHandler(saveThread.getLooper());
    }

    private static SendHandler buildSendHandler() {
        HandlerThread sendThread = new HandlerThread("sirius_thread_data_send");
        sendThread.start();
        return new SendHandler(sendThread.getLooper());
    }

    private static AnalysisHandler buildAnalysisHandler() {
        HandlerThread analysisThread = new HandlerThread("sirius_thread_analysis");
        analysisThread.start();
        return new AnalysisHandler(analysisThread.getLooper());
    }

    private static EventStore buildEventStore() {
        return new EventStore();
    }

    public final boolean isNotInitialized() {
        boolean initialized = false;
        // Any state from 1 up counts as initialized, including 2 after a failed initialization.
        // Off the main thread an unset state is read again under the class lock; the main thread
        // reads the volatile field directly.
        if (Looper.getMainLooper() != Looper.myLooper() && state < 1) {
            synchronized (SiriusClient.class) {
                if (state >= 1) {
                    initialized = true;
                }
            }
        } else if (state >= 1) {
            initialized = true;
        }
        return !initialized;
    }

    public final void initialize(engine.SdkConfig config, SdkCallback callback) {
        // SdkContext is loaded before state moves to 1, so a reportEvent call that sees 1 can read
        // the context values CommonProperties needs.
        SdkContext.load(config.getApplication(), config.getChannel());
        synchronized (SiriusClient.class) {
            // Only raises 0 to 1, so a repeated call leaves 2 or 3 in place.
            if (state < 1) state = 1;
        }
        sendHandler.accessToken = config.getAccessToken();
        // Message what 0 carries the wrapping callback, which updates state before it forwards the
        // result.
        sendHandler.obtainMessage(0, new StateTrackingCallback(this, callback)).sendToTarget();
    }

    public static final class Holder {
        /**
         * Built on first access of Holder; JVM class initialization makes this one-time
         * construction thread-safe.
         */
        public static final SiriusClient INSTANCE = new SiriusClient();
    }

    public final boolean reportEvent(String eventName, JSONObject properties) {
        // Event names must be 1 to 50 characters long.
        if (eventName.isEmpty() || eventName.length() > 50) {
            SiriusLogger.warn("SiriusSdk", String.format(Locale.CHINA,
                    "上报事件失败：事件名称不合法：%s", eventName));
            return false;
        }

        if (isNotInitialized()) {
            SiriusLogger.warn("SiriusSdk", "上报事件失败：请先初始化SDK！");
            return false;
        }

        // 添加公共属性
        CommonProperties.addAllProperties(properties);

        // 产生一个消息数据
        EventMessage message = new EventMessage(
                "user_event", eventName, properties);

        // 将消息发送给数据存储Handler
        Handler saveHandler = this.saveHandler;
        // Message what 1 carries the event to the save thread. A true return means the event was
        // queued, not that it was stored or sent.
        saveHandler.sendMessage(saveHandler.obtainMessage(1, message));

        return true;
    }
}
