// Stand-in for Mintegral's banner view: a load from a bid token answers with a plain ad.
package com.mbridge.msdk.out

import android.content.Context
import android.widget.FrameLayout

class BannerSize(val type: Int, val width: Int, val height: Int)

interface BannerAdListener {
    fun onLoadFailed(ids: MBridgeIds?, msg: String?)
    fun onLoadSuccessed(ids: MBridgeIds?)
}

class MBBannerView(context: Context) : FrameLayout(context) {
    private var listener: BannerAdListener? = null
    private var ids = MBridgeIds("", "")

    fun init(size: BannerSize, placementId: String, unitId: String) {
        ids = MBridgeIds(placementId, unitId)
    }

    fun setBannerAdListener(listener: BannerAdListener) {
        this.listener = listener
    }

    /**
     * Answers at once and renders nothing; Mintegral's view fetches and shows the ad.
     */
    fun loadFromBid(token: String) {
        if (token.isEmpty()) listener?.onLoadFailed(ids, "token is empty") else listener?.onLoadSuccessed(ids)
    }

    fun release() {
        listener = null
    }
}
