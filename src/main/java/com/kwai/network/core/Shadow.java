package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * A node's shadow: blur radius, x and y offsets and colour, in plain mutable fields with no
 * synchronization; callers coordinate any cross-thread updates.
 */
public final class Shadow {
    /**
     * Every value starts at 0, which means no blur, no offset and a fully transparent ARGB colour.
     */
    public int blurRadius= 0;
    public int offsetX=0;
    public int offsetY=0;
    public int color=0;
    /**
     * Never null at the start, since a new CounterSettings is created.
     */
    public @NonNull CounterSettings settings = new CounterSettings();
}
