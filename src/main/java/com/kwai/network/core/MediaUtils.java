/*
 * Logs media errors under one tag and collects the stream urls of a manifest by walking its JSON
 * depth-first.
 */
package com.kwai.network.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaUtils {
    public static void reportError(int code, String message) {
        AdLog.warn("ks_ad_video_log", "media error " + code + ": " + message);
    }

    /**
     * Every "url" in the manifest JSON, in order; none for a manifest that is not JSON.
     */
    public static List<String> parseManifestUrls(String manifest) {
        ArrayList<String> urls = new ArrayList<>();
        try {
            // nextValue accepts an object, an array or a scalar; a null manifest throws
            // NullPointerException, which is caught, so the list comes back empty.
            collectUrls(new JSONTokener(manifest).nextValue(), urls);
        } catch (JSONException | NullPointerException e) {
            AdLog.warn("ks_ad_video_log", "manifest is not valid: " + e.getMessage());
        }
        return urls;
    }

    static void collectUrls(Object json, List<String> urls) throws JSONException {
        if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                collectUrls(((JSONArray) json).get(i), urls);
            }
        } else if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                // Only a string stored under "url" is taken, and other values are searched
                // further. For example, {"a":[{"url":"x"}],"url":"y"} yields x and y in the
                // object's key order.
                if ("url".equals(key) && value instanceof String) {
                    urls.add((String) value);
                } else {
                    collectUrls(value, urls);
                }
            }
        }
    }
}
