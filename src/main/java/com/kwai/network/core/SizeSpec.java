package com.kwai.network.core;

/**
 * A laid-out size: mode 0 is the fixed value in px, -1 fills the size offered and -2 wraps the
 * content.
 */
public final class SizeSpec {
    /**
     * Starts at -2, which wraps the content.
     */
    public int mode = -2;
    public int value;
}
