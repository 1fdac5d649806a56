package app.ads.sdk

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBridgeIds

/** Mintegral banner listener with empty callbacks, for listeners that need only some. */
abstract class BannerAdListenerAdapter : BannerAdListener {
    /**
     * Both callbacks ignore the call, so subclasses override the one they need.
     */
    override fun onLoadFailed(ids: MBridgeIds?, msg: String?) {}

    override fun onLoadSuccessed(ids: MBridgeIds?) {}
}
