/*
 * Keeps objects by key in one static concurrent map; put replaces any earlier value for the key.
 */
package com.kwai.network.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads by key until their loader releases them.
 */
public class ResourceCache {
    static final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static void put(String key, Object value) {
        cache.put(key, value);
    }

    public static void remove(String key, Class<?> type) {
        // isInstance is false for null, so a missing key leaves the map unchanged, as does a value
        // of another type.
        if (type.isInstance(cache.get(key))) {
            cache.remove(key);
        }
    }
}
