/*
 * Turns listener callbacks into stored rows. Only requests, impressions, clicks and finished bids
 * write anything. Each write takes the time at the callback, then inserts on StorageProvider's IO
 * scope without waiting for it. StorageProvider.init must have run first, or the first write
 * throws.
 */
package app.storage.dao

import adrequest.AdAction
import app.ads.listener.AdEventListener
import app.ads.listener.AdLoadInfo
import app.ads.listener.PaidAdEvent
import app.ads.listener.RequestEventListener
import app.ads.result.AdResult
import app.ads.result.AdResult.AdFailure
import cache.DropReason
import com.jallazo.item.ReadableAdItem
import config.AdConfig
import config.AdIdConfig
import kotlinx.coroutines.launch
import v4.AdItem
import v4.AdStatus
import x4.LoadRequest

/** Writes a load row per ad request, a show row per impression, a click row per click and a bid row per bid result. */
object AdEventRecorder : AdEventListener, RequestEventListener {
    /**
     * The dao and the time are taken on the caller's thread, so the row keeps the moment of the
     * event, not the moment the coroutine runs. The scope's SupervisorJob keeps one failed insert
     * from cancelling the others.
     */
    private fun write(insert: suspend AdEventDao.(time: Long) -> Unit) {
        val dao = StorageProvider.database!!.adEventDao()
        val time = System.currentTimeMillis()
        StorageProvider.scope.launch { dao.insert(time) }
    }

    override fun onAdRequested(loadInfo: AdLoadInfo?) {
        // A request without load info leaves no row.
        loadInfo ?: return
        write { insertLoad(LoadEntry(0, loadInfo.idConfig.id, loadInfo.scene, it)) }
    }

    /**
     * The ad id and scene are read from the item's load info at the time of the callback.
     */
    override fun onAdImpression(item: AdItem) = write { insertShow(ShowEntry(0, item.loadInfo().idConfig.id, item.loadInfo().scene, it)) }

    override fun onAdClicked(item: AdItem) = write { insertClick(ClickEntry(0, item.loadInfo().idConfig.id, item.loadInfo().scene, it)) }

    /**
     * The bid row holds only the scene and the time of the call.
     */
    override fun onSceneBidden(trackId: Long, request: LoadRequest, bidden: Boolean, elapsed: Long) =
        write { insertBid(BidEntry(0, request.scene, it)) }

    /**
     * The remaining callbacks write nothing.
     */
    override fun onAdLoadResult(loadInfo: AdLoadInfo, result: AdFailure<*>?, consumed: Long) {}
    override fun onAdPaid(adPaid: PaidAdEvent) {}
    override fun onAdDropped(item: AdItem, drop: DropReason) {}
    override fun onAdStatusChanged(status: AdStatus) {}
    override fun onAdShowResult(item: AdItem, result: AdFailure<*>?) {}
    override fun onAdDisplayed(adItem: ReadableAdItem?, delay: Long) {}
    override fun onAdClosed(item: AdItem) {}
    override fun onSceneBidding(trackId: Long, request: LoadRequest, config: AdConfig, ids: List<AdIdConfig>) {}
    override fun onActionResult(scene: String, action: AdAction, result: AdResult<*>) {}
    override fun onActionStart(scene: String, action: AdAction?) {}
}
