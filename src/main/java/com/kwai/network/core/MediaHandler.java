package com.kwai.network.core;

/**
 * Handles a playback event of a video node by its type.
 */
public interface MediaHandler {
    void handleType(int type);
}
