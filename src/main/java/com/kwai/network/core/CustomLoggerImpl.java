/*
 * Routes a key/value stat by its key. Error-log stats are sent at once as a one-item JSON report,
 * and APM-log stats are queued and uploaded in batches of ten. Any other key is dropped.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomLoggerImpl implements ReportService {

    @Override
    public void report(String key, String value) {

        AdLog.debug("CustomLoggerImpl", "logCustomSdkAdEvent tryReportEvent Json:" + key + " :" + value);

        // A null or empty key or value returns after the debug line and before any report is
        // built.
        if (key == null || key.length() == 0 || value == null || value.length() == 0) return;
        // 对信息进行封装
        CustomStatsInfo reportItem = new CustomStatsInfo(key, value);

        if (!TextUtils.isEmpty(reportItem.key) && !TextUtils.isEmpty(reportItem.value)) {

            String type = reportItem.key;
            switch (type) {
                case "ad_client_error_log":

                    ErrorUploader errorUploader = new ErrorUploader();

                    TrackQueue trackQueue = ErrorUploader.queue;
                    // When the error queue holds 100 or more entries, it is emptied with a warning
                    // before this report is built.
                    if (trackQueue.size() >= 100) {
                        AdLog.warn("ReErrorReport", "report 储存溢出：100");
                        trackQueue.clear();
                    }

                    BaseCallback errorCallback = new ErrorReportTask(errorUploader, ReportChannel.ERROR_LOG, reportItem);
                    JSONArray payload = errorCallback.eventList;
                    JSONObject item = new JSONObject();
                    JsonUtils.putString(item, "custom_stat_key", reportItem.key);
                    JsonUtils.putString(item, "custom_stat_value", reportItem.value);
                    payload.put(item);
                    errorCallback.sendReport();
                    break;
                case "ad_client_apm_log":
                    BatchUploader uploader = new BatchUploader();

                    TrackQueue queue = BatchUploader.queue;
                    // A queue of 1000 or more entries is discarded before the new item is added,
                    // which keeps the queue bounded.
                    if (queue.size() >= 1000) {
                        queue.clear();
                    }
                    queue.queue.add(reportItem);

                    // Example: the tenth queued item triggers poll(10), and those ten are uploaded
                    // together, while nine items would stay queued.
                    if (queue.size() >= 10) {
                        List data = queue.poll(10);
                        BatchUploadTask task = new BatchUploadTask(uploader, ReportChannel.APM_LOG, data);
                        task.upload(data);
                    }
                    break;
            }
        } else {
            AdLog.warn("KwaiLogReporter", "reportItem not valid:" + reportItem.key + reportItem.value);
        }
    }
}
