/*
 * Static helpers that build and read JSON, parse numbers, read the app version and open landing
 * pages. Each typed put method goes through put, which turns Config and Map values into JSON and
 * reports a JSONException to AdLog instead of throwing it.
 */
package com.kwai.network.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.network.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static EventTracker eventTracker;

    /**
     * The config the SDK was started with.
     */
    public static SdkConfig sdkConfig;

    /**
     * Puts a value; a Config goes in as its JSON and a Map as an object of its values.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            if (value instanceof Config) {
                value = ((Config) value).toJson();
            } else if (value instanceof Map) {
                JSONObject map = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    put(map, String.valueOf(entry.getKey()), entry.getValue());
                }
                value = map;
            }
            // A null value removes the key. A NaN or infinite double makes JSONObject.put throw;
            // that is caught below and the key is left unset.
            json.put(key, value);
        } catch (JSONException e) {
            AdLog.report(e);
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putString(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putDouble(JSONObject json, String key, double value) {
        put(json, key, value);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putMap(JSONObject json, String key, Map<?, ?> value) {
        put(json, key, value);
    }

    public static long parseBitmask(String value, long defaultValue, int radix) {
        try {
            // Returns the default for null, empty, malformed or out-of-range text. For example,
            // ("ff", 0, 16) gives 255 and ("zz", 7, 16) gives 7.
            return Long.parseLong(value, radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getAppVersion(Context context) {
        try {
            // Any failure yields an empty string, but versionName itself can still be null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Elements that are not strings come out as text, so the list has one entry per array
            // element.
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * Opens the deeplink, else the url. Returns "" when one opened, else why not.
     */
    public static String openLandPage(Context context, String url, String deeplink) {
        if (context == null) {
            return "context is null";
        }
        String failure = "url and deeplink are empty";
        // The deeplink is tried first. An empty target is skipped, and a target with no matching
        // activity records its reason before the loop moves on to the url.
        for (String target : new String[]{deeplink, url}) {
            if (!TextUtils.isEmpty(target)) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the
                    // activity.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return "";
                } catch (ActivityNotFoundException e) {
                    failure = "no activity for " + target;
                }
            }
        }
        // For example, if the deeplink has no handler and the url is empty, the result is "no
        // activity for " followed by the deeplink.
        return failure;
    }
}
