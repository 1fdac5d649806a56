package com.kwai.network.core;

/**
 * Used when the OkHttp service cannot be made: every request fails at once.
 */
public class FallbackNetworkService implements NetworkService {
    @Override
    public void sendRequest(HttpRequest request, ResponseCallback callback) {
        // Fails on the caller's thread before returning, and nothing is sent.
        callback.onFailure(request, new IllegalStateException("no network service"), new CallbackListener.CallbackArgs(-1));
    }
}
