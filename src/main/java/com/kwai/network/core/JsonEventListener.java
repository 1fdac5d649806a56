/*
 * Single-method callback that receives an event name and its JSON data, both non-null.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface JsonEventListener {

    public void onEvent(@NonNull String eventName, @NonNull JSONObject data);
}
