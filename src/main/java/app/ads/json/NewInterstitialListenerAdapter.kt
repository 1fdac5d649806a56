package app.ads.json

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds

/** Mintegral interstitial listener with empty callbacks, for listeners that need only some. */
abstract class NewInterstitialListenerAdapter : NewInterstitialListener {
    /**
     * Empty bodies, so subclasses override only what they need. Callbacks not overridden here
     * remain for subclasses to implement.
     */
    override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {}

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {}

    override fun onAdShow(ids: MBridgeIds?) {}

    override fun onAdClose(ids: MBridgeIds?) {}
}
