package com.kwai.network.core;

public interface RewardAdService {
    AdLoader<RewardAd> createKwaiAdLoaderInstance(RewardAdRequest adRequest);
}
