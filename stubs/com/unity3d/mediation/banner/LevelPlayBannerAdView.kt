// Stand-in for LevelPlay's banner view: a load answers with a plain ad, or fails with no ad unit id.
package com.unity3d.mediation.banner

import android.content.Context
import android.widget.FrameLayout
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayBannerAdViewListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo) {}
    fun onAdClicked(adInfo: LevelPlayAdInfo) {}
}

class LevelPlayBannerAdView(context: Context, val adUnitId: String) : FrameLayout(context) {
    private var listener: LevelPlayBannerAdViewListener? = null
    private val info = LevelPlayAdInfo("ironSource", 0.001, adUnitId)

    fun setBannerListener(listener: LevelPlayBannerAdViewListener) {
        this.listener = listener
    }

    /**
     * Answers at once from the ad unit id alone, while LevelPlay's banner fetches an ad over the
     * network and reports it later.
     */
    fun loadAd() {
        if (adUnitId.isEmpty()) listener?.onAdLoadFailed(LevelPlayAdError("ad unit id is empty"))
        else listener?.onAdLoaded(info)
    }

    /**
     * This does nothing here, while LevelPlay's banner stops its periodic reload.
     */
    fun pauseAutoRefresh() {}

    fun destroy() {
        listener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.onAdDisplayed(info)
    }
}
