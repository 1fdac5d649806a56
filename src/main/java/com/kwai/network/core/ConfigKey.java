/*
 * Immutable wrapper around a config name string.
 */
package com.kwai.network.core;

public class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
