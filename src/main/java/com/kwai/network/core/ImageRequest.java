package com.kwai.network.core;

/**
 * A width and height in px.
 */
public final class ImageRequest {
    public int width;
    public int height;

    public ImageRequest() {
    }

    public ImageRequest(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
