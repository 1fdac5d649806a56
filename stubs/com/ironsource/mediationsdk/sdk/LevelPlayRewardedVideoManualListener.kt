// Stand-in for IronSource's manual rewarded video listener.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface LevelPlayRewardedVideoManualListener {
    fun onAdReady(adInfo: AdInfo)
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdOpened(adInfo: AdInfo)
    fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo?)
    /**
     * IronSource's callback also takes a Placement; this stub omits it.
     */
    fun onAdRewarded(adInfo: AdInfo)
    fun onAdClosed(adInfo: AdInfo)
}
