package com.kwai.network.core;

/**
 * Reward ads load the interstitial way: the same request, server, parsing and callback; RiaidPreloadCallback
 * keeps each loaded ad in the load's RewardAdLoader and preloads its video.
 */
public class RewardServiceImpl implements RewardAdService {
    @Override
    public AdLoader<RewardAdRequest> createKwaiAdLoaderInstance(RewardAdConfig adConfig) {
        // A new RewardAdLoader on each call, so two loads never share state.
        return new InterstitialAdLoader<>(adConfig, new RewardAdLoader());
    }
}
