package com.kwai.network.core;

/**
 * Offset of a child within its container, in px.
 */
public final class Bounds {
    public final int left;
    public final int top;

    /**
     * Fields are final; a changed offset needs a new Bounds.
     */
    public Bounds(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
