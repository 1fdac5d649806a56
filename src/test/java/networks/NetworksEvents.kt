/*
 * Test support for the networks package. NetworksEvents listens for ad events and keeps a name for
 * each impression, paid event, click, show result and close, in arrival order; the other callbacks
 * do nothing. networksContext builds the AdLoadContext that sources load from: scene "networks",
 * the given source and unit id, and the ad type's style.
 */
package networks

import app.ads.listener.AdEventListener
import app.ads.listener.AdLoadContext
import app.ads.listener.AdLoadInfo
import app.ads.listener.AdType
import app.ads.listener.PaidAdEvent
import app.ads.result.AdResult.AdFailure
import cache.DropReason
import com.jallazo.item.ReadableAdItem
import com.jallazo.source.NativeLayouts
import config.AdIdConfig
import org.robolectric.RuntimeEnvironment
import v4.AdItem
import v4.AdStatus
import x4.LoadRequest

/** Records the ad events the items report, by name. */
class NetworksEvents : AdEventListener {
    /**
     * Tests compare this whole list, so order and repeats count.
     */
    val names = ArrayList<String>()

    override fun onAdLoadResult(loadInfo: AdLoadInfo, result: AdFailure<*>?, consumed: Long) {}
    override fun onAdImpression(item: AdItem) { names += "impression" }
    override fun onAdPaid(adPaid: PaidAdEvent) { names += "paid" }
    override fun onAdClicked(item: AdItem) { names += "clicked" }
    override fun onAdDropped(item: AdItem, drop: DropReason) {}
    override fun onAdStatusChanged(status: AdStatus) {}
    /**
     * A null result means the show succeeded.
     */
    override fun onAdShowResult(item: AdItem, result: AdFailure<*>?) { names += if (result == null) "shown" else "showFailed" }
    override fun onAdDisplayed(adItem: ReadableAdItem?, delay: Long) {}
    override fun onAdClosed(item: AdItem) { names += "closed" }
    override fun onAdRequested(loadInfo: AdLoadInfo?) {}
}

/**
 * A loader given "" as unitId gets an empty unit id, which NetworksLevelPlayTest expects to fail
 * with 401.
 */
fun networksContext(source: String, type: AdType, unitId: String) = AdLoadContext(
    LoadRequest("networks", RuntimeEnvironment.getApplication()),
    AdLoadInfo("networks", AdIdConfig("n", "1", source, type.style, unitId, "p")),
    type, NativeLayouts, 0L
)
