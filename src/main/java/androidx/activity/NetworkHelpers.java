package androidx.activity;

import java.util.Locale;

import okhttp3.OkHttpClient;

public final class NetworkHelpers {
    /**
     * Shared by all callers and null until something assigns it.
     */
    public static OkHttpClient httpClient;

    /** The app's label of a mediated network name: its lower-case name, empty when there is none. */
    public static String networkLabel(String network) {
        // For example, " Net " becomes "net"; surrounding spaces are trimmed as well.
        return network == null ? "" : network.trim().toLowerCase(Locale.ROOT);
    }
}
