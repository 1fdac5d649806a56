package com.kwai.network.core;

/**
 * Space on the four sides of a view, in px.
 */
public final class Spacing {
    /**
     * All four sides start at 0, meaning no space.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
}
