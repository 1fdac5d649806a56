/*
 * Listener for ad events whose methods all have empty default bodies, so an implementer overrides
 * only the callbacks it needs. Unlike JsonEventListener, onJsonEvent here may receive a null event
 * name or null data.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface AdEventListener {

    default void onProgress(int progress) {
    }

    default void onErrorCode(int errorCode) {
    }

    default void onActionMessage(@NonNull ActionMessage message) {
    }

    default void onStatusMessage(@NonNull StatusMessage message) {
    }

    default void onMetricsMessage(@NonNull MetricsMessage message) {
    }

    default void onStringMapMessage(@NonNull StringMapMessage message) {
    }

    default void onParamsMessage(@NonNull ParamsMessage message) {
    }

    default void onJsonEvent(@Nullable String eventName, @Nullable JSONObject eventData) {
    }

    default void onConversionEvent(@NonNull ConversionEvent conversionEvent) {
    }

}
