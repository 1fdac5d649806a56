package com.kwai.network.core;

/**
 * A width and height in px.
 */
public final class PixelSize {
    public int width;
    public int height;

    /**
     * Both stay 0 until set.
     */
    public PixelSize() {
    }

    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
