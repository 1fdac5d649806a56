/*
 * Sends queued tracking events to their URLs one at a time. flush takes the next valid event from
 * the MmpDataCache and posts it through the NetworkService registered in ServiceManager. Each
 * response callback then removes the event or reports the failure to the cache, and calls flush
 * again, so the queue drains as a chain of requests. flush holds the manager's lock while it picks
 * an event and starts its request.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

public class AllianceTrackManager {
    public static final AllianceTrackManager INSTANCE = new AllianceTrackManager();
    public final MmpDataCache eventStore = new MmpDataCache();

    public final void flush() {
        synchronized (this) {
            // Nothing is sent when the cache has no valid event, which also ends the chain of
            // flush calls started from the callbacks.
            final TrackEvent event = this.eventStore.pollValidData();
            if (event == null) {
                return;
            }
            final TrackRequest trackRequest = event.request;
            HttpRequest adHttpRequest = new DefaultNameProvider();
            adHttpRequest.method = "POST";
            adHttpRequest.url = trackRequest.getUrl();
            // The User-Agent header is added only when a non-empty value is available.
            String userAgent = DeviceInfo.getUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                adHttpRequest.headers.put("User-Agent", userAgent);
            }
            AdLog.info("AllianceTrackManager", "\u8054\u76df\u57cb\u70b9\u94fe\u63a5\u4e0a\u62a5\u7684tackUrl.url: " + trackRequest.getUrl());
            NetworkService networkService = ServiceManager.get(NetworkService.class);
            // Without a registered network service the event is not sent and no further flush is
            // scheduled.
            if (networkService == null) {
                return;
            }
            networkService.sendRequest(adHttpRequest, new NetworkService.ResponseCallback(String.class) {
                @Override
                public void onSuccess(NetworkService.CallbackKey callbackKey, Object response, @NonNull NetworkService.CallbackListener.CallbackArgs callbackArgs) {
                    String body = (String) response;
                    TrackListener trackListener = event.listener;
                    if (trackListener != null) {
                        trackListener.onTrackSuccess(trackRequest);
                    }
                    AdLog.info("AllianceTrackManager", "\u8054\u76df\u57cb\u70b9\u94fe\u63a5\u4e0a\u62a5\u6210\u529f tackUrl.url: " + trackRequest.getUrl());
                    // The event is removed by its key only after the listener has been told, and
                    // then flush sends the next one.
                    AllianceTrackManager.this.eventStore.remove(true, event.key);
                    AllianceTrackManager.this.flush();
                }

                @Override
                public void onFailure(NetworkService.CallbackKey callbackKey, Exception exc, @NonNull NetworkService.CallbackListener.CallbackArgs callbackArgs) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("\u8054\u76df\u57cb\u70b9\u94fe\u63a5\u4e0a\u62a5\u5931\u8d25 tackUrl.url: " + trackRequest.getUrl());
                    sb.append(" httpResponse\uff1a ");
                    sb.append(callbackArgs.statusCode);
                    AdLog.info("AllianceTrackManager", sb.toString());
                    TrackListener trackListener = event.listener;
                    if (trackListener != null) {
                        trackListener.onTrackFailed(trackRequest, exc);
                    }
                    int statusCode = callbackArgs.statusCode;
                    // -1 means the request never got a response, so the event is kept for a retry.
                    if (statusCode == -1) {
                        // The cache gets the event key, callback key, response details and
                        // exception. Any status code other than -1 removes the event instead.
                        AllianceTrackManager.this.eventStore.onReportFailed(event.key, callbackKey, callbackArgs, exc);
                    } else {
                        AllianceTrackManager.this.eventStore.remove(true, event.key);
                    }
                    // Flush runs after both branches, so one failing event does not stop the rest
                    // of the queue.
                    AllianceTrackManager.this.flush();
                }
            });
        }
    }
}
