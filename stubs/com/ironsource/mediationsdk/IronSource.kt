// Stand-in for IronSource's rewarded video API: a load answers with a plain ad, or fails with no ad unit id; a show opens, rewards and closes at once.
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener

object IronSource {
    private var listener: LevelPlayRewardedVideoManualListener? = null
    private var available: AdInfo? = null

    @JvmStatic
    fun setLevelPlayRewardedVideoManualListener(listener: LevelPlayRewardedVideoManualListener) {
        this.listener = listener
    }

    @JvmStatic
    fun loadRewardedVideo(adUnitId: String) {
        if (adUnitId.isEmpty()) return listener?.onAdLoadFailed(IronSourceError(510, "ad unit id is empty")) ?: Unit
        available = AdInfo("ironSource", 0.003, adUnitId).also { listener?.onAdReady(it) }
    }

    @JvmStatic
    fun isRewardedVideoAvailable() = available != null

    @JvmStatic
    fun showRewardedVideo(activity: Activity, placementName: String?) {
        val info = available ?: return listener?.onAdShowFailed(IronSourceError(509, "no ad"), null) ?: Unit
        available = null
        // Fires open, reward and close synchronously here; IronSource delivers these callbacks
        // later, while showing the ad.
        listener?.run { onAdOpened(info); onAdRewarded(info); onAdClosed(info) }
    }
}
