/*
 * Reads and writes the blockConfig part of a MonitorConfig as JSON. fromJson replaces the block
 * config with a fresh one parsed from the "blockConfig" object. toJson writes it into the given
 * object, creating a new one when that is null.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.config.BlockConfig;
import com.kwai.network.library.crash.config.MonitorConfig;

import org.json.JSONObject;

public class MonitorConfigSerializer implements ConfigParser {

    @Override
    public void fromJson(Config config, JSONObject json) {
        MonitorConfig monitorConfig = (MonitorConfig) config;
        // A null json leaves the existing blockConfig untouched. A json without "blockConfig"
        // passes null to parseJson.
        if (json != null) {
            monitorConfig.blockConfig = new BlockConfig();
            monitorConfig.blockConfig.parseJson(json.optJSONObject("blockConfig"));
        }
    }

    @Override
    public JSONObject toJson(Config config, JSONObject jsonObject) {
        MonitorConfig monitorConfig = (MonitorConfig) config;
        jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
        JsonUtils.putValue(jsonObject, "blockConfig", monitorConfig.blockConfig);
        return jsonObject;
    }
}
