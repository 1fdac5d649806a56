package com.kwai.network.core;

/**
 * First-in-first-out or last-in-first-out ordering for a cache.
 */
public enum CacheOrder {
    FIFO,
    LIFO;

    private CacheOrder() {
    }
}
