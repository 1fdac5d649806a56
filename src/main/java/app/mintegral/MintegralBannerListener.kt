/*
 * Bridges Mintegral banner load callbacks to a suspended coroutine. MintegralLoader creates it
 * with the continuation, the banner view and the bid price. The failure callback resumes that
 * continuation with an AdFailure, and the success callback resumes it with a MintegralBanner
 * wrapping the loaded view.
 */
package app.mintegral

import app.ads.item.BannerAdItem
import app.ads.listener.AdLoadContext
import app.ads.result.AdResult
import app.ads.sdk.BannerAdListenerAdapter
import com.jallazo.source.mintegral.MintegralBanner
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MintegralBannerListener(
    private val cont: CancellableContinuation<AdResult<BannerAdItem>>,
    private val loadContext: AdLoadContext,
    private val view: MBBannerView,
    private val price: Double,
    private val cur: String?
) : BannerAdListenerAdapter() {
    override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
        cont.resume(AdResult.AdFailure(401, message ?: ""))
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        val banner = MintegralBanner(
            loadContext.loadInfo,
            view, price, cur ?: "USD"
        )
        cont.resume(
            AdResult.AdSuccess(banner)
        )
    }
}
