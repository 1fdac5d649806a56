package app.mintegral

import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

/** Mintegral reward video listener with empty callbacks, for listeners that need only some. */
abstract class RewardVideoListenerAdapter : com.mbridge.msdk.out.RewardVideoListener {
    /**
     * Empty bodies. Callbacks not overridden here remain for subclasses to implement.
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {}

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {}

    override fun onAdShow(ids: MBridgeIds?) {}

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {}
}
