package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import org.json.JSONObject;

/**
 * Reads and writes the five log upload settings of ObiwanConfig.LogConfig.
 */
public class LogConfigParser implements ConfigParser {
    @Override
    public void fromJson(Config c, JSONObject b) {
        ObiwanConfig.LogConfig config = (ObiwanConfig.LogConfig) c;
        // With a null object nothing is read and the config keeps its current values; missing keys
        // read as 0 through optInt.
        if (b != null) {
            config.retryCount = b.optInt("retryCount");
            config.retryDelay = b.optInt("retryDelay");
            config.timeout = b.optInt("timeout");
            config.checkInterval = b.optInt("checkInterval");
            config.maxUploadFileSize = b.optInt("maxUploadFileSize");
        }
    }

    @Override
    public JSONObject toJson(Config c, JSONObject b) {
        ObiwanConfig.LogConfig config = (ObiwanConfig.LogConfig) c;
        // A null target gets a new object so callers always receive a non-null result.
        if (b == null) {
            b = new JSONObject();
        }
        // Zero values are left out of the output, which matches optInt reading an absent key back
        // as 0.
        if (config.retryCount != 0) {
            JsonUtils.putInt(b, "retryCount", config.retryCount);
        }
        if (config.retryDelay != 0) {
            JsonUtils.putInt(b, "retryDelay", config.retryDelay);
        }
        if (config.timeout != 0) {
            JsonUtils.putInt(b, "timeout", config.timeout);
        }
        if (config.checkInterval != 0) {
            JsonUtils.putInt(b, "checkInterval", config.checkInterval);
        }
        if (config.maxUploadFileSize != 0) {
            JsonUtils.putInt(b, "maxUploadFileSize", config.maxUploadFileSize);
        }
        return b;
    }
}
