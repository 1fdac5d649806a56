package com.kwai.network.core;

public class InterstitialManagerImpl implements InterstitialAdService {
    @Override
    public AdLoader<InterstitialAd> createKwaiAdLoaderInstance(InterstitialAdRequest adRequest) {
        return new InterstitialAdLoader<>(adRequest, null);
    }
}
