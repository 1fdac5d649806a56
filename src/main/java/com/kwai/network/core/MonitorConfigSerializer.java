package com.kwai.network.core;

import com.kwai.network.library.crash.config.BlockConfig;
import com.kwai.network.library.crash.config.MonitorConfig;

import org.json.JSONObject;

public class MonitorConfigSerializer implements ConfigParser {

    @Override
    public void fromJson(Config jsonConfig, JSONObject cachedConfig) {
        MonitorConfig monitorConfig = (MonitorConfig) jsonConfig;
        if (cachedConfig != null) {
            monitorConfig.blockConfig = new BlockConfig();
            monitorConfig.blockConfig.parseJson(cachedConfig.optJSONObject("blockConfig"));
        }
    }

    @Override
    public JSONObject toJson(Config MonitorConfig, JSONObject jsonObject) {
        MonitorConfig pmConfig = (MonitorConfig) MonitorConfig;
        // Writes into the given object when present, otherwise a new one.
        jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
        JsonUtils.putValue(jsonObject, "blockConfig", pmConfig.blockConfig);
        return jsonObject;
    }
}
