/*
 * Declares the callbacks an observer receives across an ad's life, from request and load through
 * display, impression, payment, click, reward and close. AdEventDispatcher implements it and
 * relays every call to its registered listeners.
 */
package app.ads.listener

import cache.DropReason
import v4.AdItem
import v4.AdStatus
import app.ads.result.AdResult.AdFailure
import com.jallazo.item.ReadableAdItem

interface AdEventListener {
    fun onAdLoadResult(loadInfo: AdLoadInfo, result: AdFailure<*>?, consumed: Long)

    fun onAdImpression(item: AdItem)

    fun onAdPaid(adPaid: PaidAdEvent)

    fun onAdClicked(item: AdItem)

    fun onAdDropped(item: AdItem, drop: DropReason)

    fun onAdStatusChanged(status: AdStatus)

    fun onAdShowResult(item: AdItem, result: AdFailure<*>?)

    fun onAdDisplayed(adItem: ReadableAdItem?, delay: Long)

    fun onAdClosed(item: AdItem)

    fun onAdRequested(loadInfo: AdLoadInfo?)

    /** The reward of a rewarded ad was earned; ignored unless overridden. */
    fun onAdRewarded(item: AdItem) {}
}
