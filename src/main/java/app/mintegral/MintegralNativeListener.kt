/*
 * Receives native ad callbacks for one bid load started by MintegralLoader.loadNative. The two
 * load callbacks resume the continuation with a MintegralNative or an AdFailure. The click and
 * impression callbacks never touch the continuation. They only forward into the
 * NativeEventTracker, which the built MintegralNative also holds.
 */
package app.mintegral

import app.ads.item.NativeAdItem
import app.ads.listener.AdLoadContext
import app.ads.result.AdResult
import com.jallazo.source.mintegral.MintegralNative
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.NativeListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MintegralNativeListener(
    private val nativeEventTracker: NativeEventTracker,
    private val cont: CancellableContinuation<AdResult<NativeAdItem>>,
    private val loadContext: AdLoadContext,
    private val nativeAdHandler: MBBidNativeHandler,
    private val price: Double,
    private val cur: String?
) : NativeListener.NativeAdListener {
    override fun onAdLoaded(campaigns: MutableList<Campaign>?, template: Int) {
        // A null or empty campaign list counts as a failure, so the item is never built without a
        // campaign. When several campaigns arrive, only the first is used.
        if (campaigns.isNullOrEmpty()) {
            cont.resume(
                AdResult.AdFailure(
                    401,
                    "campaigns is empty"
                )
            )
        } else {
            val nativeAd = MintegralNative(
                loadContext.loadInfo,
                nativeAdHandler, campaigns.first(),
                loadContext.delegate,
                nativeEventTracker, price, cur ?: "USD"
            )
            cont.resume(
                AdResult.AdSuccess(
                    nativeAd
                )
            )
        }
    }

    /**
     * A null SDK message becomes an empty string in the failure.
     */
    override fun onAdLoadError(message: String?) {
        cont.resume(
            AdResult.AdFailure(
                401,
                message ?: ""
            )
        )
    }

    override fun onAdClick(campaign: Campaign?) {
        nativeEventTracker.onClick()
    }

    override fun onLoggingImpression(adSource: Int) {
        nativeEventTracker.onImpression()
    }

    /**
     * Frame callbacks are not used here; the load result is decided only by onAdLoaded and
     * onAdLoadError.
     */
    override fun onAdFramesLoaded(list: List<Frame>?) {

    }
}
