/*
 * Holds one process-wide TrackQueue, created when the class loads and shared by every caller.
 */
package com.kwai.network.core;

public class ErrorUploader {
    public static final TrackQueue queue = new TrackQueue();
}
