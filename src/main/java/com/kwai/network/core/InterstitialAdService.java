package com.kwai.network.core;

public interface InterstitialAdService {
    AdLoader<InterstitialAd> createKwaiAdLoaderInstance(InterstitialAdRequest adRequest);
}
