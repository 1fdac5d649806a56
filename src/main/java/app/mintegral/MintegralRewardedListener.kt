/*
 * Resumes the rewarded load coroutine started by MintegralLoader.loadRewarded. A video load
 * failure becomes an AdFailure with the SDK message, or an empty string when the message is null.
 * A success wraps the loading handler, bid price and currency into a MintegralRewarded.
 */
package app.mintegral

import app.ads.item.RewardedAdItem
import app.ads.listener.AdLoadContext
import app.ads.result.AdResult
import com.jallazo.source.mintegral.MintegralRewarded
import com.mbridge.msdk.newout.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MintegralRewardedListener(
    private val loadContext: AdLoadContext,
    private val handler: MBBidRewardVideoHandler,
    private val price: Double,
    private val cur: String?,
    private val cont: CancellableContinuation<AdResult<RewardedAdItem>>
) : RewardVideoListenerAdapter() {
    override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {
        cont.resume(
            AdResult.AdFailure(401, message ?: "")
        )
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        // Currency falls back to USD when the bid response gave none.
        val rewarded = MintegralRewarded(
            loadContext.loadInfo,
            handler, price, cur ?: "USD"
        )
        cont.resume(
            AdResult.AdSuccess(rewarded)
        )
    }
}
