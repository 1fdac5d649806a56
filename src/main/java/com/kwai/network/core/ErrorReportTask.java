package com.kwai.network.core;

import java.util.List;

/**
 * Sends one error log item. A failed item waits in MediaDefaults' queue; after a success the queue
 * is sent in batches.
 */
public class ErrorReportTask extends BaseCallback {
    public final MediaDefaults owner;
    public final CustomStatsInfo item;

    public ErrorReportTask(MediaDefaults owner, String url, CustomStatsInfo item) {
        super(url);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onReportFailure(int code, String message) {
        MediaDefaults.instance.queue.add(item);
    }

    @Override
    public void onReportSuccess() {
        if (MediaDefaults.instance.size() > 0L) {
            List pending = MediaDefaults.instance.poll(10);
            new EventUploadTask(owner, ReportChannel.ERROR_LOG, pending).upload(pending);
        }
    }
}
