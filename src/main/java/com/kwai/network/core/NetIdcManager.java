package com.kwai.network.core;

import android.content.Context;

/**
 * Names the server of the ad, log and track requests: the system property "kwai.server",
 * else this machine.
 */
public class NetIdcManager {
    /**
     * Volatile so a host set on one thread is seen by requests sent on others.
     */
    public static volatile String host = "http://127.0.0.1";

    public static void initNetIdcConfig(Context context) {
        // An unset property gives the loopback default; the context is not read.
        host = System.getProperty("kwai.server", "http://127.0.0.1");
    }
}
