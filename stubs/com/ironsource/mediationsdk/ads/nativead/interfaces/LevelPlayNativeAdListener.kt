// Stand-in for IronSource's native ad listener.
package com.ironsource.mediationsdk.ads.nativead.interfaces

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface LevelPlayNativeAdListener {
    fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?)
    fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, error: IronSourceError?)
    /**
     * Empty defaults here; IronSource's listener makes these two abstract.
     */
    fun onAdClicked(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {}
    fun onAdImpression(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {}
}
