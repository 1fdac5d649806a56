package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Receives the playback events of a node with the trigger keys configured for them.
 */
public interface AdEventDispatcher {
    /**
     * Both arguments are non-null; type tells which playback event fired.
     */
    void onMediaEvent(int type, @NonNull NodeBinding binding, @NonNull MaterialInfo material);
}
