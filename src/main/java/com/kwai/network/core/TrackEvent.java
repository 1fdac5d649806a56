/*
 * Pairs a tracking request with its listener under a random UUID key made at construction, so
 * every event gets its own key.
 */
package com.kwai.network.core;

import java.util.UUID;

public class TrackEvent {
    public final String key = UUID.randomUUID().toString();
    public final TrackRequest request;
    public final TrackListener listener;

    public TrackEvent(TrackRequest request, TrackListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
