package app.core;

import android.content.Context;

/**
 * Holds the application context, set once by the application at start.
 */
public final class AppContext {
    /**
     * getAppContext returns null until the application assigns this.
     */
    public static Context context;

    public static Context getAppContext() {
        return context;
    }
}
