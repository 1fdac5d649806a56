/*
 * Lazily fills a static map with a "device" JSON object holding the OS name, the release and the
 * model, and returns that same map on every call.
 */
package com.kwai.network.core;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Parameters every JSON request carries.
 */
public class CommonParams {
    public static volatile boolean ifaUpdated;
    static final Map<String, JSONObject> params = new HashMap<>();

    /**
     * Synchronized so that only one caller fills the empty map; every caller receives the same map
     * instance.
     */
    public static synchronized Map<String, JSONObject> getAll() {
        if (params.isEmpty()) {
            JSONObject device = new JSONObject();
            JsonUtils.put(device, "os", "Android");
            JsonUtils.put(device, "osVersion", Build.VERSION.RELEASE);
            JsonUtils.put(device, "model", Build.MODEL);
            params.put("device", device);
        }
        return params;
    }
}
