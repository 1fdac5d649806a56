/*
 * Forwards JSON events to the shared ad event logger and drops any call whose event name or data
 * is null.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class SdkEventListener implements AdEventListener {

    @Override
    public void onJsonEvent(@Nullable String eventName, @Nullable JSONObject eventData) {
        if (eventName != null && eventData != null) {
            CustomLoggerConfig.adEventLogger.logEvent(eventName, eventData);
        }
    }
}
