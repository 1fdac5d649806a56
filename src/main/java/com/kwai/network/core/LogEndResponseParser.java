/*
 * Maps the one download-URL field of a LogEndResponse to and from JSON under the key
 * mFileDownloadUrl.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogEndResponse;

import org.json.JSONObject;

public class LogEndResponseParser implements ConfigParser {
    public LogEndResponseParser() {
    }

    @Override
    public void fromJson(Config target, JSONObject source) {
        LogEndResponse logEndResponse = (LogEndResponse)target;
        if(source != null) {
            logEndResponse.b = source.optString("mFileDownloadUrl");
            // optString turns an explicit JSON null into the text of JSONObject.NULL, so that case
            // is mapped back to an empty string.
            if (JSONObject.NULL.toString().equals(logEndResponse.b)) {
                logEndResponse.b = "";
            }
        }

    }

    @Override
    public JSONObject toJson(Config target, JSONObject destination) {
        LogEndResponse logEndResponse = (LogEndResponse)target;
        destination = destination == null?new JSONObject():destination;
        // Null or empty values are left out, so such an object writes no key.
        if(logEndResponse.b != null && !logEndResponse.b.equals("")) {
            JsonUtils.put(destination, "mFileDownloadUrl", logEndResponse.b);
        }

        return destination;
    }
}
