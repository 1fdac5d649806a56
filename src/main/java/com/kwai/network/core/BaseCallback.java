/*
 * Turns custom statistics into a JSON report and posts it. upload rebuilds the shared eventList
 * from key/value pairs and calls sendReport. sendReport posts that list to reportUrl through the
 * NetworkService found in ServiceManager. Subclasses learn the outcome only through
 * onReportSuccess or onReportFailure. These run from the network callback, or at once when no
 * service is registered. eventList is one array reused for every report, and each upload empties
 * it before refilling it.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseCallback {
    public final JSONArray eventList;
    public final String reportUrl;

    public BaseCallback(String reportUrl) {
        this.eventList = new JSONArray();
        this.reportUrl = reportUrl;
    }

    /**
     * An empty list returns before anything is cleared or sent, so no request goes out and neither
     * callback fires.
     */
    public void upload(@NonNull List<CustomStatsInfo> customStatsInfos) {
        if (customStatsInfos.isEmpty()) {
            return;
        }
        // Events of an earlier report are dropped, so each report carries only its own events.
        JSONArray events = this.eventList;
        while (events.length() > 0) {
            events.remove(0);
        }
        // Each entry becomes one object holding its key under custom_stat_key and its value under
        // custom_stat_value, in list order; for example, three stats give a three-element array.
        for (CustomStatsInfo customStatsInfo : customStatsInfos) {
            JSONObject statObject = new JSONObject();
            JsonUtils.putValue(statObject, "custom_stat_key", customStatsInfo.key);
            JsonUtils.putValue(statObject, "custom_stat_value", customStatsInfo.value);
            events.put(statObject);
        }
        sendReport();
    }

    /**
     * Sends whatever eventList holds at call time, so calling it without upload resends the events
     * of the previous report.
     */
    public final void sendReport() {
        // The whole list goes out under the "eventList" parameter.
        HttpRequest jsonRequestBuilder = new JsonRequestBuilder();
        jsonRequestBuilder.url = this.reportUrl;
        jsonRequestBuilder.params.put("eventList", this.eventList);
        NetworkService networkService = ServiceManager.get(NetworkService.class);
        // With no NetworkService registered, onReportFailure runs right away on the calling
        // thread with code 0.
        if (networkService != null) {
            networkService.sendRequest(jsonRequestBuilder, new NetworkService.ResponseCallback(String.class) {
                @Override
                public void onFailure(NetworkService.CallbackKey callbackKey, Exception exception,
                                      @NonNull NetworkService.CallbackListener.CallbackArgs callbackArgs) {
                    AdLog.error("ReportNetwork", "自定义埋点上报失败 errCode：" + callbackArgs.statusCode, exception);
                    // The status code from the callback args reaches the subclass unchanged, and
                    // nothing here retries a failed request.
                    BaseCallback.this.onReportFailure(callbackArgs.statusCode, "自定义埋点上报失败");
                }

                @Override
                public void onSuccess(NetworkService.CallbackKey callbackKey, Object response,
                                      @NonNull NetworkService.CallbackListener.CallbackArgs callbackArgs) {
                    String result = (String) response;
                    AdLog.info("ReportNetwork", "定义埋点上报成功" + BaseCallback.this.eventList);
                    BaseCallback.this.onReportSuccess();
                }
            });
        } else {
            AdLog.error("ReportNetwork", "自定义埋点上报失败  INetworkService 未注册", null);
            onReportFailure(0, "INetworkService 未注册");
        }
    }

    public abstract void onReportFailure(int code, String message);

    public abstract void onReportSuccess();
}
