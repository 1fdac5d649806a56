package com.kwai.network.core;

import com.kwai.network.core.AdLoadConfig.AdLoadError;

/**
 * What a loader is built with: the publisher's listener of the load.
 */
public class AdConfig {
    public final LoadCallback callback;

    public AdConfig(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Load events: start, success with the loaded handle, or an error.
     */
    public interface LoadCallback {
        void onLoadStart();

        void onLoadSuccess(AdLoadHandle ad);

        void onError(AdLoadError error);
    }
}
