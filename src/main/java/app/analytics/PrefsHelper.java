/*
 * Returns one cached SharedPreferences file, __default__, opened in private mode from
 * AppContext.context on first use and reused afterwards. ReportTask writes its send results
 * through it. Each lookup and insert happens while holding the lock on the cache map.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.AppContext;

import java.util.HashMap;

public final class PrefsHelper {
    /**
     * Keyed by file name. It is guarded by synchronizing on the map itself, not by its own thread
     * safety.
     */
    public static final HashMap<String, SharedPreferences> prefsCache = new HashMap<>();

    public static SharedPreferences getPrefs() {
        Context context = AppContext.context;
        String name = null;

        if (!TextUtils.isEmpty(name)) {
            synchronized (prefsCache) {
                SharedPreferences prefs = prefsCache.get(name);
                if (prefs == null) {
                    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                    prefsCache.put(name, prefs);
                    return prefs;
                }
                return prefs;
            }
        }

        // Holding the lock makes the check and the put one step, so two threads calling for the
        // first time share a single instance.
        synchronized (prefsCache) {
            String key = "__default__";
            SharedPreferences prefs = prefsCache.get(key);
            if (prefs == null) {
                prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
                prefsCache.put(key, prefs);
                return prefs;
            }
            return prefs;
        }
    }
}
