/*
 * Interstitial ad handle; it only passes the request state to AdLoadHandle.
 */
package com.kwai.network.core;

public class InterstitialAdHolder extends AdLoadHandle {
    public InterstitialAdHolder(AdRequestState state) {
        super(state);
    }
}
