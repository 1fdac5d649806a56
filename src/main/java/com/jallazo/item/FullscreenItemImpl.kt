package com.jallazo.item

import androidx.appcompat.app.AppCompatActivity
import app.ads.listener.AdLoadInfo
import v4.AdItem
import v4.AdRewarded

/** Base of a full-screen ad item; [show] tells [closed] whether it was shown through to its end. */
abstract class FullscreenItemImpl : AdItem {
    open val networkName: String get() = getLoadInfo().idConfig.source
    abstract val revenue: Double
    abstract val instanceId: String

    abstract fun getLoadInfo(): AdLoadInfo

    override fun loadInfo() = getLoadInfo()

    override fun origin() = networkName

    override fun originUnitId() = instanceId

    /**
     * Only rewarded items show by default, passing on whether the reward was earned. Any other
     * item reports false at once and shows nothing.
     */
    open fun show(activity: AppCompatActivity, closed: (Boolean) -> Unit) {
        (this as? AdRewarded)?.showRewardedAd(activity) { closed(it) } ?: closed(false)
    }
}
