/*
 * Upload callback for one batch of queued items. On failure it puts its items back on the shared
 * BatchUploader queue. On success it starts an upload of the next ten items when at least ten are
 * waiting, so successful batches chain until fewer than ten remain.
 */
package com.kwai.network.core;

import java.util.List;

public class BatchUploadTask extends BaseCallback {
    public final BatchUploader uploader;
    public final List items;

    public BatchUploadTask(BatchUploader uploader, String url, List items) {
        super(url);
        this.uploader = uploader;
        this.items = items;
    }

    @Override
    public void onReportFailure(int code, String message) {
        TrackQueue queue = BatchUploader.queue;
        queue.queue.addAll(this.items);
    }

    @Override
    public void onReportSuccess() {
        TrackQueue queue = BatchUploader.queue;
        if (queue.size() >= 10) {
            BatchUploader batchUploader = this.uploader;
            List batch = queue.poll(10);
            batchUploader.getClass();
            new BatchUploadTask(batchUploader, ReportChannel.APM_LOG, batch).upload(batch);
        }
    }
}
