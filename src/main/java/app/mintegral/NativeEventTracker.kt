package app.mintegral

import app.ads.listener.AdEventDispatcher
import v4.AdItem

/** Forwards the clicks and impressions of a native ad to the item it was loaded into. */
class NativeEventTracker {
    /**
     * Until an item is set, clicks and impressions are dropped.
     */
    var item: AdItem? = null

    fun onClick() {
        item?.let { AdEventDispatcher.onAdClicked(it) }
    }

    fun onImpression() {
        item?.let { AdEventDispatcher.onAdImpression(it) }
    }
}
