/*
 * Uploads a batch of error events and chains further uploads through ErrorUploader's shared static
 * queue. On failure the batch goes back into the queue. On success, if items remain, a new task
 * takes the next batch with poll(10) and uploads it, so batches keep going until the queue is
 * empty or an upload fails.
 */
package com.kwai.network.core;

import java.util.List;

public class EventUploadTask extends com.kwai.network.core.BaseCallback {

    public final ErrorUploader owner;
    public final List pending;

    public EventUploadTask(ErrorUploader owner, String url, List pending) {
        super(url);
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void onReportFailure(int code, String msg) {
        // Failed items are appended behind anything already waiting in the queue.
        ErrorUploader.queue.queue.addAll(this.pending);
    }

    @Override
    public void onReportSuccess() {
        if (ErrorUploader.queue.size() > 0L) {
            List pending = ErrorUploader.queue.poll(10);
            new EventUploadTask(owner, ReportChannel.ERROR_LOG, pending).upload(pending);
        }
    }
}
