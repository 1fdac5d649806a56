/*
 * An immutable report record. toString renders only logger, key and value as a JSON object and
 * leaves name and sampleRate out of that text.
 */
package com.kwai.network.core;

import org.json.JSONObject;

public class ReportEvent {
    public final String name;
    public final float sampleRate;
    public final String logger;
    public final String key;
    public final Object value;

    public ReportEvent(String name, float sampleRate, String logger, String key, Object value) {
        this.name = name;
        this.sampleRate = sampleRate;
        this.logger = logger;
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "logger", logger);
        JsonUtils.put(json, "key", key);
        JsonUtils.put(json, "value", value);
        return json.toString();
    }
}
