/*
 * Copies the five integer fields of ObiwanConfig.LogConfig to and from JSON, treating a field
 * equal to zero as absent.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import org.json.JSONObject;

public class LogConfigParser implements ConfigParser {
    @Override
    public void fromJson(Config target, JSONObject json) {
        ObiwanConfig.LogConfig config = (ObiwanConfig.LogConfig) target;
        if (json != null) {
            // optInt gives 0 for a missing or non-numeric key, so an absent key resets the field
            // to 0.
            config.retryCount = json.optInt("retryCount");
            config.retryDelay = json.optInt("retryDelay");
            config.timeout = json.optInt("timeout");
            config.checkInterval = json.optInt("checkInterval");
            config.maxUploadFileSize = json.optInt("maxUploadFileSize");
        }
    }

    @Override
    public JSONObject toJson(Config target, JSONObject json) {
        ObiwanConfig.LogConfig config = (ObiwanConfig.LogConfig) target;
        // A null json gets a new object; otherwise the fields are written into the object passed
        // in.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is left out and reads back as 0 through optInt: retryCount 0 writes no key, while
        // retryCount 3 writes "retryCount": 3.
        if (config.retryCount != 0) {
            JsonUtils.putInt(json, "retryCount", config.retryCount);
        }
        if (config.retryDelay != 0) {
            JsonUtils.putInt(json, "retryDelay", config.retryDelay);
        }
        if (config.timeout != 0) {
            JsonUtils.putInt(json, "timeout", config.timeout);
        }
        if (config.checkInterval != 0) {
            JsonUtils.putInt(json, "checkInterval", config.checkInterval);
        }
        if (config.maxUploadFileSize != 0) {
            JsonUtils.putInt(json, "maxUploadFileSize", config.maxUploadFileSize);
        }
        return json;
    }
}
