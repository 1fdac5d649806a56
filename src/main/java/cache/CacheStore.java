/*
 * Stores strings by key in the private SharedPreferences file "sirius_cache", opened through
 * SdkContext.context. put writes asynchronously with apply. get returns null for a key that is
 * missing.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import core.SdkContext;

public final class CacheStore {
    static SharedPreferences prefs() {
        return SdkContext.context.getSharedPreferences("sirius_cache", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return prefs().getString(key, null);
    }
}
