// Stand-in for Mintegral's native handler: a load from a bid token answers with one plain campaign.
package com.mbridge.msdk.out

import android.content.Context
import android.view.View

class Campaign(val appName: String, val appDesc: String, val adCall: String)

class Frame

class NativeListener {
    interface NativeAdListener {
        fun onAdLoaded(campaigns: MutableList<Campaign>?, template: Int)
        fun onAdLoadError(message: String?)
        fun onAdClick(campaign: Campaign?)
        fun onLoggingImpression(adSource: Int)
        fun onAdFramesLoaded(list: List<Frame>?)
    }
}

class MBBidNativeHandler(private val properties: Map<String, Any>, context: Context) {
    private var listener: NativeListener.NativeAdListener? = null

    fun setAdListener(listener: NativeListener.NativeAdListener) {
        this.listener = listener
    }

    /**
     * The one campaign is fixed and delivered before bidLoad returns; Mintegral's handler fetches
     * campaigns for the token over the network.
     */
    fun bidLoad(token: String) {
        if (token.isEmpty()) listener?.onAdLoadError("token is empty")
        else listener?.onAdLoaded(mutableListOf(Campaign("Ad", "Plain ad", "Open")), 0)
    }

    fun registerView(view: View, campaign: Campaign) {
        listener?.onLoggingImpression(0)
        view.setOnClickListener { listener?.onAdClick(campaign) }
    }

    fun release() {
        listener = null
    }

    companion object {
        @JvmStatic
        fun getNativeProperties(placementId: String, unitId: String): Map<String, Any> =
            mapOf("placement_id" to placementId, "unit_id" to unitId)
    }
}
