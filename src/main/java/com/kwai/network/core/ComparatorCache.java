/*
 * Wraps another Cache so that put treats keys the comparator calls equal as the same entry: a
 * matching existing key is removed before the new entry is stored. get, remove and keys pass
 * straight through to the delegate.
 */
package com.kwai.network.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class ComparatorCache implements Cache {
    public final Cache delegate;
    public final Comparator<String> comparator;

    public ComparatorCache(Cache delegate, Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public CacheEntry get(String key) {
        return delegate.get(key);
    }

    @Override
    public CacheEntry remove(String key) {
        return delegate.remove(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, CacheEntry entry) {
        // Locking on the delegate makes the scan, removal and insert one step for other code that
        // also synchronizes on it. get and remove here do not take the lock.
        synchronized (delegate) {
            String foundKey = null;
            for (String k : delegate.keys()) {
                // Only the first key the comparator reports as equal is removed. If several were
                // already present, the others remain.
                if (comparator.compare(key, k) == 0) {
                    foundKey = k;
                    break;
                }
            }
            if (foundKey != null) {
                delegate.remove(foundKey);
            }
            return delegate.put(key, entry);
        }
    }
}
