/*
 * Interstitial request for a slot id, which it passes to AdRequest.
 */
package com.kwai.network.core;

public class InterstitialAdRequest extends AdRequest {
    public InterstitialAdRequest(String slotId) {
        super(slotId);
    }
}
