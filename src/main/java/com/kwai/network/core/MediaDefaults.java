package com.kwai.network.core;

public class MediaDefaults {
    /**
     * Single shared TrackQueue for the whole process.
     */
    public static final TrackQueue instance = new TrackQueue();
}
