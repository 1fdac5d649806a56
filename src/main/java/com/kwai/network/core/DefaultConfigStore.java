/*
 * Reads typed switch values for a ConfigKey from SwitchConfigManager's cache, looking each up by
 * the key's name. value() does the lookup, and every getter builds on it. getString falls back on
 * the default when the entry is missing, while getLong, getBoolean and getObject parse the entry's
 * text and return the default wherever their checks catch a failure.
 */
package com.kwai.network.core;

import com.google.gson.Gson;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import java.lang.reflect.Type;

/**
 * Reads the switch values SwitchConfigManager holds, by key name.
 */
public class DefaultConfigStore implements ConfigStore {
    /**
     * Returns null both when no item is cached under the name and when the item's value is null,
     * so the getters cannot tell these two cases apart.
     */
    Object value(ConfigKey key) {
        AllianceSwitchModel.SwitchItemModel item = SwitchConfigManager.instance.cache.get(key.getName());
        return item == null ? null : item.value;
    }

    @Override
    public String getString(ConfigKey key, String defaultValue) {
        Object value = value(key);
        return value == null ? defaultValue : value.toString();
    }

    @Override
    public long getLong(ConfigKey key, long defaultValue) {
        try {
            // A missing key round-trips the default through its text. Stored "abc" throws
            // NumberFormatException and gives the default, while stored "42" gives 42.
            return Long.parseLong(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean getBoolean(ConfigKey key, boolean defaultValue) {
        // parseBoolean is true only for "true" in any letter case, so a stored "1" or "yes" gives
        // false even when the default is true; only a missing entry yields the default.
        return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public <T> T getObject(ConfigKey key, Type typeOf, T defaultValue) {
        Object value = value(key);
        try {
            // Gson errors such as malformed JSON are RuntimeExceptions and land in the catch, and
            // a null parse result also falls back to the default.
            T result = value == null ? null : new Gson().<T>fromJson(value.toString(), typeOf);
            return result == null ? defaultValue : result;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
