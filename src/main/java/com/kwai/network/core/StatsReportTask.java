package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * 埋点上报任务
 */
public class StatsReportTask extends TimedTask {
    public final EventTracker reportQueue;

    public StatsReportTask(EventTracker reportQueue) {
        this.reportQueue = reportQueue;
    }

    /**
     * Drains the pending queue fully on each run. Events are removed even when they are not sent,
     * either because of sampling or because no ReportService exists.
     */
    @Override
    public void run() {
        // With no config the queue is left untouched, so events wait for a later run.
        if (reportQueue.config == null) {
            return;
        }
        while (true) {
            ReportEvent event = reportQueue.pendingEvents.poll();
            if (event == null) {
                return;
            }
            float sampleRate = event.sampleRate;
            String eventName = event.name;
            String json = event.toString();

            // The service is looked up for each event, so it can appear or disappear while the
            // queue is drained.
            ReportService svr = ServiceManager.get(ReportService.class);
            if (svr != null && ReportSampler.shouldSample(sampleRate)) {
                svr.report(eventName, json);
            }
        }
    }
}
