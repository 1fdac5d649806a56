/*
 * Memory cache of CacheEntry values backed by android.util.LruCache, with the bitmap's byte count
 * as the size unit. Adding entries past maxBytes evicts the least recently used ones first.
 */
package com.kwai.network.core;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps entries up to a total bitmap size in bytes, dropping the least recently used first.
 */
public class EntryLruCache implements Cache {
    public final LruCache<String, CacheEntry> cache;

    public EntryLruCache(int maxBytes) {
        cache = new LruCache<String, CacheEntry>(maxBytes) {
            @Override
            protected int sizeOf(String key, CacheEntry entry) {
                // An entry with no bitmap still counts as one unit; a 100x100 ARGB_8888 bitmap
                // counts as 40000.
                return entry.hasBitmap() ? entry.bitmap.getByteCount() : 1;
            }
        };
    }

    @Override
    public CacheEntry get(String key) {
        return cache.get(key);
    }

    @Override
    public CacheEntry remove(String key) {
        return cache.remove(key);
    }

    @Override
    public Collection<String> keys() {
        // Copies the snapshot's keys, so callers can iterate over them while the cache changes.
        return new ArrayList<>(cache.snapshot().keySet());
    }

    @Override
    public boolean put(String key, CacheEntry entry) {
        cache.put(key, entry);
        return true;
    }
}
