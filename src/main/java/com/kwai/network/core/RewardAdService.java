package com.kwai.network.core;

public interface RewardAdService {
    AdLoadListener<RewardAd> createKwaiAdLoaderInstance(RewardAdRequest adRequest);
}
