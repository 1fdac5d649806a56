package com.kwai.network.core;

public class EnvInfo {
    /**
     * The distribution channel; this build names none.
     */
    public static String getChannel() {
        // Always an empty string, never null.
        return "";
    }
}
