/*
 * Wraps a loaded LevelPlay banner view together with its load info and ad info, and exposes
 * network name, revenue and instance id read from that ad info. attachTo must run before the
 * banner is visible: it clears the host layout, pauses refresh, hooks a BannerListener built from
 * this item and adds the view. destroy runs the base cleanup and then destroys the banner view.
 */
package com.jallazo.source.ironsource

import android.widget.FrameLayout

import androidx.activity.NetworkHelpers
import androidx.lifecycle.LifecycleOwner

import app.ads.listener.AdLoadInfo
import app.ads.listener.AdType

import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView

import f5.BannerListener

import v4.BannerAdView

class IronBanner(
    @JvmField val loadInfo: AdLoadInfo,
    @JvmField val banner: LevelPlayBannerAdView,
    @JvmField val adInfo: LevelPlayAdInfo
) : IronSourceAdView(), BannerAdView {
    /**
     * An empty network label falls back to the superclass's name instead of showing a blank name.
     */
    override val networkName: String
        get() = NetworkHelpers.networkLabel(adInfo.adNetwork).ifEmpty { super.networkName }
    override val revenue: Double
        get() = adInfo.revenue

    /**
     * Every existing child of the host is removed first, so after this call the layout holds only
     * this banner.
     */
    override fun attachTo(layout: FrameLayout) {
        layout.removeAllViews()

        with(banner) {
            // Refresh is paused so the displayed ad stays the one this item's adInfo and revenue
            // describe.
            pauseAutoRefresh()
            setBannerListener(BannerListener(this@IronBanner))
            layout.addView(banner)
        }
    }

    override fun destroy(owner: LifecycleOwner) {
        super.destroy(owner)
        // The base cleanup runs first, and the SDK view is destroyed last.
        banner.destroy()
    }

    override val type: AdType get() = AdType.Banner

    override fun getLoadInfo(): AdLoadInfo = loadInfo

    override val instanceId: String get() = adInfo.instanceId
}
