/*
 * Collects report events in a process-wide tracker. Before initialization, events are queued in
 * memory. Afterwards, each event goes straight to the ReportService when sampling allows.
 * initialize stores the logger, extras and flags once, then schedules a StatsReportTask holding
 * this tracker through ThreadUtils.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class EventTracker {

    /**
     * Set to true only inside initialize. Once it is true, later initialize calls change nothing
     * and schedule no further task.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static boolean initializing = false;

    private static final int MAX_BUFFER_SIZE = 500;

    public final ConcurrentLinkedQueue<ReportEvent> pendingEvents = new ConcurrentLinkedQueue<>();

    public ReportLogger config;

    public JSONObject extras;

    public boolean isLogEnabled = false;

    public boolean isReportEnabled = false;

    /**
     * The single instance is kept in JsonUtils.eventTracker and created on the first request.
     */
    public static EventTracker getInstance() {
        if (JsonUtils.eventTracker == null) {
            JsonUtils.eventTracker = new EventTracker();
        }
        return JsonUtils.eventTracker;
    }

    public synchronized void initialize(@NonNull ReportLogger config, @Nullable JSONObject extras, boolean isLogEnabled, boolean isReportEnabled) {
        if (!initialized.get() && !initializing) {
            initializing = true;
            this.config = config;
            this.extras = extras;
            this.isLogEnabled = isLogEnabled;
            this.isReportEnabled = isReportEnabled;
            initialized.set(true);
            initializing = false;

            ThreadUtils.execute(new StatsReportTask(this));
        }
    }

    public void track(@NonNull ReportEvent event) {
        if (!initialized.get()) {
            // Buffer events until initialization
            if (pendingEvents.size() > MAX_BUFFER_SIZE) {
                return;
            }
            pendingEvents.add(event);
        } else {
            if (config != null) {
                float sampleRate = event.sampleRate;
                String eventName = event.name;
                String eventParams = event.toString();
                ReportService service = ServiceManager.get(ReportService.class);
                // If no ReportService is registered or the sampler declines, the event is dropped
                // without being queued.
                if (service != null && ReportSampler.shouldSample(sampleRate)) {
                    service.report(eventName, eventParams);
                }
            }
        }
    }
}
