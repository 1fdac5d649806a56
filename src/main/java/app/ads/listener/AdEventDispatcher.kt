/*
 * Fans every ad lifecycle event out to the listeners registered in its list, so ad code can hold
 * one AdEventListener while many observers receive the calls. Each override forwards its arguments
 * unchanged, in list order.
 */
package app.ads.listener

import cache.DropReason
import v4.AdItem
import v4.AdStatus
import app.ads.result.AdResult.AdFailure
import com.jallazo.item.ReadableAdItem

object AdEventDispatcher : AdEventListener {

    /**
     * Mutable and unsynchronized. Adding or removing an entry while a dispatch is iterating, even
     * from inside a listener, can make forEach throw ConcurrentModificationException. An empty
     * list makes every event a no-op.
     */
    val listeners = ArrayList<AdEventListener>()

    override fun onAdLoadResult(
        loadInfo: AdLoadInfo,
        result: AdFailure<*>?,
        consumed: Long
    ) {
        listeners.forEach { it.onAdLoadResult(loadInfo, result, consumed) }
    }

    override fun onAdImpression(item: AdItem) {
        listeners.forEach { it.onAdImpression(item) }
    }

    override fun onAdPaid(adPaid: PaidAdEvent) {
        listeners.forEach { it.onAdPaid(adPaid) }
    }

    override fun onAdClicked(item: AdItem) {
        listeners.forEach { it.onAdClicked(item) }
    }

    override fun onAdDropped(item: AdItem, drop: DropReason) {
        listeners.forEach { it.onAdDropped(item, drop) }
    }

    override fun onAdStatusChanged(status: AdStatus) {
        listeners.forEach { it.onAdStatusChanged(status) }
    }

    override fun onAdShowResult(item: AdItem, result: AdFailure<*>?) {
        listeners.forEach { listener -> listener.onAdShowResult(item, result) }
    }

    /**
     * The value received as duration goes to the parameter the interface names delay.
     */
    override fun onAdDisplayed(adItem: ReadableAdItem?, duration: Long) {
        listeners.forEach { it.onAdDisplayed(adItem, duration) }
    }

    override fun onAdClosed(item: AdItem) {
        listeners.forEach { it.onAdClosed(item) }
    }

    override fun onAdRequested(loadInfo: AdLoadInfo?) {
        listeners.forEach { listener -> listener.onAdRequested(loadInfo) }
    }

    override fun onAdRewarded(item: AdItem) {
        listeners.forEach { it.onAdRewarded(item) }
    }
}
