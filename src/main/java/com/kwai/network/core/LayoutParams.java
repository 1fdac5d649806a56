package com.kwai.network.core;

/**
 * Layout of one node in px: its size and limits, padding, margin and weight in a row.
 */
public final class LayoutParams {
    public int position;
    public int gravity;
    public final SizeSpec width = new SizeSpec();
    public final SizeSpec height = new SizeSpec();
    public int minWidth;
    public int minHeight;
    /**
     * No upper bound by default; the minimums default to 0.
     */
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
    public final Spacing padding = new Spacing();
    public final Spacing margin = new Spacing();
    public int weight;
}
