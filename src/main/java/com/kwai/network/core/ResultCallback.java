package com.kwai.network.core;

/**
 * Callback for receiving results
 */
public interface ResultCallback {
    /**
     * Called once a result is available.
     */
    void onResult(Result result);
}
