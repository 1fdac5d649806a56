// Stand-in for Mintegral's bidding interstitial handler: a load from a bid token answers with a plain ad; a show opens and closes at once.
package com.mbridge.msdk.newinterstitial.out

import android.content.Context
import com.mbridge.msdk.out.MBridgeIds

interface NewInterstitialListener {
    fun onResourceLoadFail(ids: MBridgeIds?, message: String?)
    fun onResourceLoadSuccess(ids: MBridgeIds?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?)
}

class MBBidNewInterstitialHandler(context: Context, placementId: String, unitId: String) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: NewInterstitialListener? = null
    private var ready = false

    fun setInterstitialVideoListener(listener: NewInterstitialListener) {
        this.listener = listener
    }

    fun loadFromBid(token: String) {
        ready = token.isNotEmpty()
        if (ready) listener?.onResourceLoadSuccess(ids) else listener?.onResourceLoadFail(ids, "token is empty")
    }

    fun isBidReady() = ready

    fun showFromBid() {
        ready = false
        listener?.onAdShow(ids)
        listener?.onAdClose(ids)
    }
}
