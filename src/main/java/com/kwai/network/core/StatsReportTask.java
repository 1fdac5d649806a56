/*
 * Drains the tracker's pending event queue, sending each event's name and string form to
 * ReportService when the sampler accepts its sample rate.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * 埋点上报任务
 */
public class StatsReportTask extends TimedTask {
    public final EventTracker tracker;

    public StatsReportTask(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // Without a config the queue is left untouched for a later run.
        if (tracker.config == null) {
            return;
        }
        while (true) {
            ReportEvent event = tracker.pendingEvents.poll();
            if (event == null) {
                return;
            }
            float sampleRate = event.sampleRate;
            String eventName = event.name;
            String json = event.toString();

            ReportService service = ServiceManager.get(ReportService.class);
            // Events refused by sampling, or polled while no service exists, are still removed
            // from the queue.
            if (service != null && ReportSampler.shouldSample(sampleRate)) {
                service.report(eventName, json);
            }
        }
    }
}
