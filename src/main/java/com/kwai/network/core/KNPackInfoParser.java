package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNPackInfo;

import org.json.JSONObject;

public class KNPackInfoParser implements ConfigParser {
    @Override
    public void fromJson(Config config, JSONObject jSONObject) {
        KNPackInfo kNPackInfo = (KNPackInfo) config;
        if (jSONObject != null) {
            kNPackInfo.riaidBase64Str = jSONObject.optString("riaidBase64Str");
            // optString turns a JSON null into the text "null", so that case is stored as empty
            // instead.
            if (JSONObject.NULL.toString().equals(kNPackInfo.riaidBase64Str)) {
                kNPackInfo.riaidBase64Str = "";
            }
            // videoInfo is always replaced, even when the key is absent.
            kNPackInfo.videoInfo = new KNPackInfo.VideoInfo();
            kNPackInfo.videoInfo.parseJson(jSONObject.optJSONObject("videoInfo"));
        }
    }

    @Override
    public JSONObject toJson(Config config, JSONObject jSONObject) {
        KNPackInfo kNPackInfo = (KNPackInfo) config;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = kNPackInfo.riaidBase64Str;
        // Empty or null strings are left out, matching how parsing maps null to empty.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putString(jSONObject, "riaidBase64Str", kNPackInfo.riaidBase64Str);
        }
        JsonUtils.putObject(jSONObject, "videoInfo", kNPackInfo.videoInfo);
        return jSONObject;
    }
}
