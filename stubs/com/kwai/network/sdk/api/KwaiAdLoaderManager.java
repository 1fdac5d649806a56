// Stand-in for the Kwai ad SDK's public loader factory.
package com.kwai.network.sdk.api;

import com.kwai.network.core.AdLoader;
import com.kwai.network.core.InterstitialAdRequest;
import com.kwai.network.core.InterstitialAdConfig;
import com.kwai.network.core.RewardAdRequest;
import com.kwai.network.core.RewardAdConfig;

public interface KwaiAdLoaderManager {
    AdLoader<InterstitialAdRequest> buildInterstitialAdLoader(InterstitialAdConfig adConfig);

    AdLoader<RewardAdRequest> buildRewardAdLoader(RewardAdConfig adConfig);
}
