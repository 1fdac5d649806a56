/*
 * Mutable record pairing a request with its response, a key and a retry count.
 */
package com.kwai.network.core;

public final class PendingRequest {
    public RequestInfo request;
    public AdViewStyle response;
    public String key;
    public int retryCount;
}
