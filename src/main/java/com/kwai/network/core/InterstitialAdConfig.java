/*
 * Interstitial load configuration; it only passes the load callback to AdConfig.
 */
package com.kwai.network.core;

public class InterstitialAdConfig extends AdConfig {
    public InterstitialAdConfig(LoadCallback callback) {
        super(callback);
    }
}
