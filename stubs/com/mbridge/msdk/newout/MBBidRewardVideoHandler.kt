// Stand-in for Mintegral's bidding reward video handler: a load from a bid token answers with a plain ad; a show completes and closes at once.
package com.mbridge.msdk.newout

import android.content.Context
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

class MBBidRewardVideoHandler(context: Context, placementId: String, unitId: String) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: RewardVideoListener? = null
    private var ready = false

    fun setRewardVideoListener(listener: RewardVideoListener) {
        this.listener = listener
    }

    fun load(token: String) {
        ready = token.isNotEmpty()
        if (ready) listener?.onVideoLoadSuccess(ids) else listener?.onVideoLoadFail(ids, "token is empty")
    }

    fun isBidReady() = ready

    fun showFromBid() {
        ready = false
        listener?.onAdShow(ids)
        listener?.onAdClose(ids, RewardInfo(true))
    }
}
