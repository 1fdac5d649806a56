package com.kwai.network.core;

public final class ConfigUtils {
    /**
     * Keeps the layout types 1 and 2; any other value is the default, 0.
     */
    public static int parseFlag(int flag) {
        // Example: 2 stays 2, while 3 or -1 become 0.
        return flag == 1 || flag == 2 ? flag : 0;
    }
}
