/*
 * Returns the JVM's http.agent system property, which is null when that property is unset.
 */
package com.kwai.network.core;

public class DeviceInfo {
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
