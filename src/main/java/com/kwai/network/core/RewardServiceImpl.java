package com.kwai.network.core;

/**
 * This build has no reward ad loader: every reward load fails as switched off.
 */
public class RewardServiceImpl implements RewardAdService {
    @Override
    public AdLoadListener<RewardAd> createKwaiAdLoaderInstance(RewardAdRequest adRequest) {
        return new AdLoaderWrapper<>(adRequest, AdLoadConfig.AdLoadParams.FEATURE_DISABLE);
    }
}
