/*
 * Supplies one named block of JSON: getKey gives its name and getInfo its content.
 */
package com.kwai.network.core;

import org.json.JSONObject;

public interface CrashInfoProvider {
    String getKey();

    JSONObject getInfo();
}
