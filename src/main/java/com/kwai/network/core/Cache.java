package com.kwai.network.core;

import java.util.Collection;

/**
 * Memory cache of loaded images by key.
 */
public interface Cache {
    CacheEntry get(String key);

    CacheEntry remove(String key);

    /**
     * The keys held at the time of the call.
     */
    Collection<String> keys();

    /**
     * Returns whether the entry was stored.
     */
    boolean put(String key, CacheEntry entry);
}
