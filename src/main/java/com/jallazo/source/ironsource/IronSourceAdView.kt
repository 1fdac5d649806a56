package com.jallazo.source.ironsource

import com.jallazo.item.AdViewItemImpl
import app.ads.listener.PaidAdEvent
import v4.AdItem

/**
 * Base class shared by all IronSource ad items rendered in a View hierarchy.
 */
abstract class IronSourceAdView : AdViewItemImpl(), AdItem, PaidAdEvent {

    /**
     * Currency is fixed rather than read from the ad info, so revenue is always reported as USD.
     */
    override val currency: String get() = "USD"

    // Revenue scaled by 1000 (per-mille value).
    override val value: Double get() = revenue * 1000
}
