/*
 * Resumes the interstitial load coroutine from MintegralLoader once the SDK reports its resources
 * loaded or failed. On success it wraps the handler that did the loading, with the bid price and
 * currency, into a MintegralInterstitial, so the returned item holds that already-loaded handler.
 */
package app.mintegral

import app.ads.json.NewInterstitialListenerAdapter
import app.ads.listener.AdLoadContext
import app.ads.result.AdResult
import com.jallazo.source.mintegral.MintegralInterstitial
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBridgeIds
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MintegralInterstitialListener(
    private val cont: CancellableContinuation<AdResult<Any>>,
    private val loadContext: AdLoadContext,
    private val handler: MBBidNewInterstitialHandler,
    private val price: Double,
    private val cur: String?
) : NewInterstitialListenerAdapter() {
    override fun onResourceLoadFail(
        ids: MBridgeIds?,
        message: String?
    ) {
        // A null SDK message becomes an empty string in the failure.
        cont.resume(AdResult.AdFailure(401, message ?: ""))
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        val interstitial = MintegralInterstitial(
            loadContext.loadInfo,
            handler, price, cur ?: "USD"
        )
        cont.resume(
            AdResult.AdSuccess(interstitial)
        )
    }
}
