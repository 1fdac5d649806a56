/*
 * Creates interstitial loaders by giving the config to a new InterstitialAdLoader, with null as
 * its second argument.
 */
package com.kwai.network.core;

public class InterstitialManagerImpl implements InterstitialAdService {
    @Override
    public AdLoader<InterstitialAdRequest> createKwaiAdLoaderInstance(InterstitialAdConfig adConfig) {
        return new InterstitialAdLoader<>(adConfig, null);
    }
}
