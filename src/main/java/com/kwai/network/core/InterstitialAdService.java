package com.kwai.network.core;

public interface InterstitialAdService {
    AdLoadListener<InterstitialAd> createKwaiAdLoaderInstance(InterstitialAdRequest adRequest);
}
