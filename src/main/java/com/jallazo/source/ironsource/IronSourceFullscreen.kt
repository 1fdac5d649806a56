package com.jallazo.source.ironsource

import com.jallazo.item.FullscreenItemImpl
import app.ads.listener.PaidAdEvent
import v4.AdItem

/**
 * Base class shared by all IronSource full-screen ad items (interstitial / rewarded).
 */
abstract class IronSourceFullscreen : FullscreenItemImpl(), AdItem, PaidAdEvent {

    /**
     * Currency is fixed rather than read from the ad info, so revenue is always reported as USD.
     */
    override val currency: String get() = "USD"

    // Revenue scaled by 1000 (per-mille value).
    override val value: Double get() = revenue * 1000
}
