/*
 * Converts a Config to and from JSON; Config passes null as toJson's target.
 */
package com.kwai.network.core;

import org.json.JSONObject;

public interface ConfigParser {
    void fromJson(Config config, JSONObject json);

    JSONObject toJson(Config config, JSONObject json);
}
