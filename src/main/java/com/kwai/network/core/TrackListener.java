/*
 * Told whether a tracking request succeeded or failed, with the failure's exception.
 */
package com.kwai.network.core;

public interface TrackListener {
    void onTrackSuccess(TrackRequest request);

    void onTrackFailed(TrackRequest request, Exception exception);
}
