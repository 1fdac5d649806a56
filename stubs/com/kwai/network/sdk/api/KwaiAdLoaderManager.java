// Stand-in for the Kwai ad SDK's public loader factory.
package com.kwai.network.sdk.api;

import com.kwai.network.core.AdLoadListener;
import com.kwai.network.core.InterstitialAd;
import com.kwai.network.core.InterstitialAdRequest;
import com.kwai.network.core.RewardAd;
import com.kwai.network.core.RewardAdRequest;

public interface KwaiAdLoaderManager {
    AdLoadListener<InterstitialAd> buildInterstitialAdLoader(InterstitialAdRequest adRequest);

    AdLoadListener<RewardAd> buildRewardAdLoader(RewardAdRequest adRequest);
}
