/*
 * Resumes the open-ad load coroutine from MintegralLoader.loadOpenAd. On success it builds a
 * MintegralOpen from the splash handler, the bid token used for the preload, the bid price and the
 * currency, with USD when the currency is null. On failure it returns an AdFailure with the SDK
 * message.
 */
package app.mintegral

import app.ads.listener.AdLoadContext
import app.ads.result.AdResult
import com.jallazo.source.mintegral.MintegralOpen
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBridgeIds
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MintegralSplashListener(
    private val loadContext: AdLoadContext,
    private val handler: MBSplashHandler,
    private val bidToken: String?,
    private val price: Double,
    private val cur: String?,
    private val cont: CancellableContinuation<AdResult<Any>>
) : MBSplashLoadListener {
    override fun onLoadSuccessed(ids: MBridgeIds?, reason: Int) {
        val openAd = MintegralOpen(
            loadContext.loadInfo,
            handler, bidToken!!, price, cur ?: "USD"
        )
        cont.resume(
            AdResult.AdSuccess(openAd)
        )
    }

    override fun onLoadFailed(ids: MBridgeIds?, message: String?, reason: Int) {
        cont.resume(
            AdResult.AdFailure(401, message ?: "")
        )
    }

    /**
     * Zoom-out support reports do not affect the load result.
     */
    override fun isSupportZoomOut(ids: MBridgeIds?, flag: Boolean) {

    }

}
