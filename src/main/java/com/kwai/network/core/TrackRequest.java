/*
 * A tracking request that holds only its URL, fixed at construction.
 */
package com.kwai.network.core;

public class TrackRequest {
    public final String url;

    public TrackRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
