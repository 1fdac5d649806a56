package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Opens the landing page or deeplink of a conversion and logs an error event when opening fails.
 */
public class OpenLandPageFailedConsumer implements AdEventListener {
    @Nullable
    public final Context context;
    public final long creativeId;
    @Nullable
    public final AdCallbacks.ConversionListener listener;
    public final String trackId;

    public OpenLandPageFailedConsumer(@Nullable Context context, @Nullable String str, long j, @Nullable AdCallbacks.ConversionListener listener) {
        this.context = context;
        this.creativeId = j;
        this.trackId = str;
        this.listener = listener;
    }

    @Override
    public void onConversionEvent(@NonNull ConversionEvent conversionEvent) {
        try {
            String url = conversionEvent.url;
            String str = conversionEvent.deeplink;
            AdLog.info("ConversionOrUrlEventConsume", "onConversionEvent ");
            AdCallbacks.ConversionListener conversionListener = this.listener;
            if (conversionListener != null) {
                // The listener is told before the open attempt, so it fires even when opening
                // fails.
                conversionListener.onConversion();
            }
            String failureMessage = JsonUtils.openLandPage(this.context, url, str);
            // An empty or null message means the page opened and nothing is logged.
            if (!TextUtils.isEmpty(failureMessage)) {
                String str2 = this.trackId;
                Long valueOf = Long.valueOf(this.creativeId);
                JSONObject jSONObject = new JSONObject();
                if (str2 != null) {
                    jSONObject.put("track_id", str2);
                }
                // Always true since a boxed long is never null, so creative_id is always logged.
                if (valueOf != null) {
                    jSONObject.put("creative_id", valueOf.longValue());
                }
                if (failureMessage != null) {
                    jSONObject.put("msg", failureMessage);
                }
                if (url != null) {
                    jSONObject.put("url", url);
                }
                if (str != null) {
                    jSONObject.put("deeplink", str);
                }
                CustomLoggerConfig.openLandPageLogger.logError("alliance_open_land_page_failed", jSONObject);
            }
        } catch (Throwable throwable) {
            // Any failure, JSON errors included, reaches the caller unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
