package com.kwai.network.core;

import java.util.List;

/**
 * Sends one error log item. A failed item waits in ErrorUploader's queue; after a success the queue
 * is sent in batches.
 */
public class ErrorReportTask extends BaseCallback {
    public final ErrorUploader owner;
    public final CustomStatsInfo item;

    public ErrorReportTask(ErrorUploader owner, String url, CustomStatsInfo item) {
        super(url);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onReportFailure(int code, String message) {
        // The failed item waits in the shared queue until a later success sends it.
        ErrorUploader.queue.queue.add(item);
    }

    @Override
    public void onReportSuccess() {
        // After a success, waiting items are polled in a batch of up to 10 and uploaded together.
        if (ErrorUploader.queue.size() > 0L) {
            List pending = ErrorUploader.queue.poll(10);
            new EventUploadTask(owner, ReportChannel.ERROR_LOG, pending).upload(pending);
        }
    }
}
