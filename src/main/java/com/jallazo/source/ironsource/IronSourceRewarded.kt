/*
 * Represents a rewarded ad through IronSource's static rewarded-video API. It holds no ad object
 * of its own, only the load info and ad info that supply network, revenue and instance id.
 * showRewardedAd flags the shared RewardedStates.state as show-requested and builds a
 * RewardedAdListener from this item, the reward callback and that state. It adds the listener to
 * the shared collection, then asks IronSource to show with loadInfo.state.
 */
package com.jallazo.source.ironsource

import androidx.activity.NetworkHelpers
import androidx.appcompat.app.AppCompatActivity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

import f5.RewardedAdListener
import f5.RewardedListeners
import f5.RewardedStates

import app.ads.listener.AdLoadInfo
import app.ads.listener.AdType

import v4.AdRewarded
import v4.AdStatus
import v4.RewardCallback

class IronSourceRewarded(
    @JvmField val loadInfo: AdLoadInfo,
    @JvmField val adInfo: AdInfo
) : IronSourceFullscreen(), AdRewarded {

    override val networkName: String
        get() = NetworkHelpers.networkLabel(adInfo.adNetwork).ifEmpty { super.networkName }

    override val revenue: Double
        get() = adInfo.revenue

    /**
     * Availability comes from the global IronSource check, so it reports whether any rewarded
     * video is ready, not this item's ad in particular.
     */
    override val status: AdStatus
        get() = AdStatus.toAdStatus(IronSource.isRewardedVideoAvailable())

    override val type: AdType get() = AdType.Rewarded

    override fun showRewardedAd(activity: AppCompatActivity, callback: RewardCallback) {
        // The same shared state object is flagged and handed to the listener, so the listener sees
        // the requested show.
        val state = RewardedStates.state
        state.showRequested = true
        val listener = RewardedAdListener(this, callback, state)
        // One listener is added to the shared collection for each show; it leaves when the show ends.
        RewardedListeners.listeners.add(listener)
        // The show starts only after the listener has been added, so callbacks from this show can
        // reach it.
        IronSource.showRewardedVideo(activity, loadInfo.state)
    }

    override fun getLoadInfo(): AdLoadInfo = loadInfo

    override val instanceId: String get() = adInfo.instanceId
}
