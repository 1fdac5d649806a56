package cache;

import android.content.SharedPreferences;

import core.SdkContext;

public final class CacheStore {
    static SharedPreferences prefs() {
        return SdkContext.context.getSharedPreferences("sirius_cache", 0);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return prefs().getString(key, null);
    }
}
