package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Plain mutable counters with no synchronization; callers coordinate any cross-thread updates.
 */
public final class SharedCounters {
    public int totalCount= 0;
    public int successCount=0;
    public int failCount=0;
    public int retryCount=0;
    public @NonNull CounterSettings settings = new CounterSettings();
}
