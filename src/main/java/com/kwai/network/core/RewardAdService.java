/*
 * Creates the loader that loads reward ads for the given config.
 */
package com.kwai.network.core;

public interface RewardAdService {
    AdLoader<RewardAdRequest> createKwaiAdLoaderInstance(RewardAdConfig adConfig);
}
