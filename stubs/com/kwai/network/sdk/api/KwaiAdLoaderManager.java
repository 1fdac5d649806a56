// Stand-in for the Kwai ad SDK's public loader factory.
package com.kwai.network.sdk.api;

import com.kwai.network.core.AdLoader;
import com.kwai.network.core.InterstitialAd;
import com.kwai.network.core.InterstitialAdRequest;
import com.kwai.network.core.RewardAd;
import com.kwai.network.core.RewardAdRequest;

public interface KwaiAdLoaderManager {
    AdLoader<InterstitialAd> buildInterstitialAdLoader(InterstitialAdRequest adRequest);

    AdLoader<RewardAd> buildRewardAdLoader(RewardAdRequest adRequest);
}
