/*
 * Turns LevelPlay and IronSource ad callbacks into AdEventDispatcher events, one PaidAdEvent per
 * listener. A display or impression reports both impression and paid through shown(). The
 * interstitial and rewarded listeners also report a show result: null on success, or a 402 failure
 * with the network's message. RewardedListeners fans each rewarded callback out to the listeners
 * in its list. A RewardedAdListener removes itself and resets the shared RewardedState when its
 * show fails or closes.
 */
package f5

import app.ads.listener.AdEventDispatcher
import app.ads.listener.PaidAdEvent
import app.ads.result.AdResult.AdFailure
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import java.util.concurrent.CopyOnWriteArrayList
import v4.RewardCallback

/**
 * Impression is dispatched before paid for every displayed or impressed ad.
 */
private fun shown(item: PaidAdEvent) {
    AdEventDispatcher.onAdImpression(item)
    AdEventDispatcher.onAdPaid(item)
}

/** Reports a shown banner's events. */
class BannerListener(private val item: PaidAdEvent) : LevelPlayBannerAdViewListener {
    /**
     * Load callbacks do nothing here, so a load failure produces no event from this listener.
     */
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {}

    override fun onAdLoadFailed(error: LevelPlayAdError) {}

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) = shown(item)

    override fun onAdClicked(adInfo: LevelPlayAdInfo) = AdEventDispatcher.onAdClicked(item)
}

/** Reports a rendered native ad's events. */
class NativeAdListener(private val item: PaidAdEvent) : LevelPlayNativeAdListener {
    override fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {}

    override fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, error: IronSourceError?) {}

    override fun onAdImpression(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) = shown(item)

    override fun onAdClicked(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) = AdEventDispatcher.onAdClicked(item)
}

/** Reports a shown interstitial's events and tells [closed] whether it was shown. */
class InterstitialAdListener(private val item: PaidAdEvent, private val closed: (Boolean) -> Unit) :
    LevelPlayInterstitialAdListener {
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {}

    override fun onAdLoadFailed(error: LevelPlayAdError) {}

    /**
     * The show result comes first, with null meaning success, then impression and paid.
     */
    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        AdEventDispatcher.onAdShowResult(item, null)
        shown(item)
    }

    /**
     * A failed display reports 402, reports no impression and tells closed false.
     */
    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        AdEventDispatcher.onAdShowResult(item, AdFailure<Nothing>(402, error.errorMessage))
        closed(false)
    }

    /**
     * The close event is dispatched before closed(true) runs.
     */
    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        AdEventDispatcher.onAdClosed(item)
        closed(true)
    }
}

/** The show state of the rewarded video, which IronSource holds once for the app. */
class RewardedState {
    /**
     * Cleared by RewardedAdListener.end() when a show ends.
     */
    var showRequested = false
    /**
     * Set on reward and read at close, so the callback learns whether the reward was earned. end()
     * clears it for the next show.
     */
    var rewarded = false
}

object RewardedStates {
    /**
     * The single RewardedState that every rewarded show shares.
     */
    val state = RewardedState()
}

/** The one rewarded video listener set on IronSource: it passes each callback to [listeners]. */
object RewardedListeners : LevelPlayRewardedVideoManualListener {
    /**
     * Copy-on-write, so a listener can remove itself during forEach without a
     * ConcurrentModificationException; the running loop keeps its snapshot.
     */
    val listeners: MutableCollection<LevelPlayRewardedVideoManualListener> = CopyOnWriteArrayList()

    override fun onAdReady(adInfo: AdInfo) = listeners.forEach { it.onAdReady(adInfo) }

    override fun onAdLoadFailed(error: IronSourceError) = listeners.forEach { it.onAdLoadFailed(error) }

    override fun onAdOpened(adInfo: AdInfo) = listeners.forEach { it.onAdOpened(adInfo) }

    override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo?) = listeners.forEach { it.onAdShowFailed(error, adInfo) }

    override fun onAdRewarded(adInfo: AdInfo) = listeners.forEach { it.onAdRewarded(adInfo) }

    override fun onAdClosed(adInfo: AdInfo) = listeners.forEach { it.onAdClosed(adInfo) }
}

/** Reports one show of a rewarded item and tells [callback] whether the reward was earned; it leaves when the show ends. */
class RewardedAdListener(
    private val item: PaidAdEvent,
    private val callback: RewardCallback,
    private val state: RewardedState
) : LevelPlayRewardedVideoManualListener {
    override fun onAdReady(adInfo: AdInfo) {}

    override fun onAdLoadFailed(error: IronSourceError) {}

    override fun onAdOpened(adInfo: AdInfo) {
        AdEventDispatcher.onAdShowResult(item, null)
        shown(item)
    }

    override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo?) {
        AdEventDispatcher.onAdShowResult(item, AdFailure<Nothing>(402, error.errorMessage))
        end(false)
    }

    /**
     * Only flags the reward; the callback hears of it when onAdClosed follows.
     */
    override fun onAdRewarded(adInfo: AdInfo) {
        state.rewarded = true
        AdEventDispatcher.onAdRewarded(item)
    }

    override fun onAdClosed(adInfo: AdInfo) {
        AdEventDispatcher.onAdClosed(item)
        // Passes the flag that onAdRewarded set: true if the reward came before the close, false
        // if the ad was closed early.
        end(state.rewarded)
    }

    /**
     * Ends the show. It leaves the fan-out list and resets the shared state, then reports, so the
     * callback already sees clean state.
     */
    private fun end(rewarded: Boolean) {
        RewardedListeners.listeners.remove(this)
        state.showRequested = false
        state.rewarded = false
        callback.onResult(rewarded)
    }
}
