/*
 * Handles a conversion event in three steps: it tells the optional listener, tries to open the
 * event's landing page or deeplink through JsonUtils.openLandPage, and logs an error event when
 * that call returns a non-empty message. The track id and creative id given to the constructor
 * label the logged event.
 */
package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class OpenLandPageFailedConsumer implements AdEventListener {
    @Nullable
    public final Context context;
    public final long creativeId;
    @Nullable
    public final AdCallbacks.ConversionListener listener;
    public final String trackId;

    public OpenLandPageFailedConsumer(@Nullable Context context, @Nullable String trackId, long creativeId, @Nullable AdCallbacks.ConversionListener listener) {
        this.context = context;
        this.creativeId = creativeId;
        this.trackId = trackId;
        this.listener = listener;
    }

    @Override
    public void onConversionEvent(@NonNull ConversionEvent conversionEvent) {
        try {
            String url = conversionEvent.url;
            String deeplink = conversionEvent.deeplink;
            AdLog.info("ConversionOrUrlEventConsume", "onConversionEvent ");
            AdCallbacks.ConversionListener conversionListener = this.listener;
            if (conversionListener != null) {
                // The listener is told before the page is opened, so it fires even when opening
                // fails.
                conversionListener.onConversion();
            }
            String failureMessage = JsonUtils.openLandPage(this.context, url, deeplink);
            // A null or empty result means the page opened; any other text is treated as the
            // failure reason.
            if (!TextUtils.isEmpty(failureMessage)) {
                String trackId = this.trackId;
                // Boxing a primitive never yields null, so creative_id is always in the JSON. The
                // other fields are added only when not null.
                Long creativeId = Long.valueOf(this.creativeId);
                JSONObject json = new JSONObject();
                if (trackId != null) {
                    json.put("track_id", trackId);
                }
                if (creativeId != null) {
                    json.put("creative_id", creativeId.longValue());
                }
                if (failureMessage != null) {
                    json.put("msg", failureMessage);
                }
                if (url != null) {
                    json.put("url", url);
                }
                if (deeplink != null) {
                    json.put("deeplink", deeplink);
                }
                // Logged under alliance_open_land_page_failed with track_id, creative_id, msg, url
                // and deeplink.
                CustomLoggerConfig.openLandPageLogger.logError("alliance_open_land_page_failed", json);
            }
        } catch (Throwable throwable) {
            // Any exception from the listener, the page opener or logging reaches the caller
            // instead of being swallowed here.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
