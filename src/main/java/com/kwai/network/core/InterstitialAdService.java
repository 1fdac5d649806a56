/*
 * Makes an ad loader for interstitial requests from an interstitial config.
 */
package com.kwai.network.core;

public interface InterstitialAdService {
    AdLoader<InterstitialAdRequest> createKwaiAdLoaderInstance(InterstitialAdConfig adConfig);
}
