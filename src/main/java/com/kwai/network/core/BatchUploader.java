package com.kwai.network.core;

/**
 * One static queue for the process; every caller adds to the same instance.
 */
public class BatchUploader {
    /**
     * APM items waiting for a batch of 10.
     */
    public static final TrackQueue queue = new TrackQueue();
}
