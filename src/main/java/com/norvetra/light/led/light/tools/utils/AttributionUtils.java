package com.norvetra.light.led.light.tools.utils;

public final class AttributionUtils {
    public static volatile String attribution = "";

    public static String getAttribution() {
        return attribution;
    }
}
