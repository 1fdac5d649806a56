// Stand-in for the Kwai crash library's crash message: the fields the SDK reads and writes, kept as JSON.
package com.kwai.network.library.crash.model.message;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionMessage {
    public String crashDetail = "";
    public String logId = "";
    public String errorMessage = "";
    public String minfoContent = "";
    public String customMsg = "";

    public void parseJson(JSONObject json) {
        crashDetail = json.optString("crashDetail", crashDetail);
        logId = json.optString("logId", logId);
        errorMessage = json.optString("errorMessage", errorMessage);
        minfoContent = json.optString("minfoContent", minfoContent);
        customMsg = json.optString("customMsg", customMsg);
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("crashDetail", crashDetail).put("logId", logId)
                    .put("errorMessage", errorMessage).put("minfoContent", minfoContent).put("customMsg", customMsg).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
