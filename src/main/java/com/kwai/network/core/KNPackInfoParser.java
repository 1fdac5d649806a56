/*
 * Reads and writes a KNPackInfo's base64 string and video info as JSON; any config passed in is
 * cast to KNPackInfo.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNPackInfo;

import org.json.JSONObject;

public class KNPackInfoParser implements ConfigParser {
    @Override
    public void fromJson(Config config, JSONObject json) {
        KNPackInfo packInfo = (KNPackInfo) config;
        if (json != null) {
            packInfo.riaidBase64Str = json.optString("riaidBase64Str");
            // optString turns a JSON null into the text "null", which this check replaces with an
            // empty string.
            if (JSONObject.NULL.toString().equals(packInfo.riaidBase64Str)) {
                packInfo.riaidBase64Str = "";
            }
            // videoInfo is replaced on every parse, even when the key is absent, in which case
            // parseJson receives null.
            packInfo.videoInfo = new KNPackInfo.VideoInfo();
            packInfo.videoInfo.parseJson(json.optJSONObject("videoInfo"));
        }
    }

    @Override
    public JSONObject toJson(Config config, JSONObject json) {
        KNPackInfo packInfo = (KNPackInfo) config;
        if (json == null) {
            json = new JSONObject();
        }
        String riaid = packInfo.riaidBase64Str;
        // A null or empty string is omitted; reading it back yields an empty string, because
        // optString returns one for a missing key.
        if (!(riaid == null || riaid.equals(""))) {
            JsonUtils.putString(json, "riaidBase64Str", packInfo.riaidBase64Str);
        }
        JsonUtils.putObject(json, "videoInfo", packInfo.videoInfo);
        return json;
    }
}
