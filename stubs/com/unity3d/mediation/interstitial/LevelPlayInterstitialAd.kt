// Stand-in for LevelPlay's interstitial: a load answers with a plain ad, or fails with no ad unit id; a show opens and closes at once.
package com.unity3d.mediation.interstitial

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayInterstitialAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo) {}
    fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {}
    fun onAdClosed(adInfo: LevelPlayAdInfo) {}
}

class LevelPlayInterstitialAd(val adUnitId: String) {
    private var listener: LevelPlayInterstitialAdListener? = null
    private var info: LevelPlayAdInfo? = null

    fun setListener(listener: LevelPlayInterstitialAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        if (adUnitId.isEmpty()) return listener?.onAdLoadFailed(LevelPlayAdError("ad unit id is empty")) ?: Unit
        // Made-up ad info (ironSource, revenue 0.002) is reported before loadAd returns, while
        // LevelPlay fetches a real ad and reports it later.
        info = LevelPlayAdInfo("ironSource", 0.002, adUnitId).also { listener?.onAdLoaded(it) }
    }

    val isAdReady: Boolean get() = info != null

    fun showAd(activity: Activity, placementName: String?) {
        val shown = info ?: return listener?.onAdDisplayFailed(LevelPlayAdError("no ad"), LevelPlayAdInfo("", 0.0, adUnitId)) ?: Unit
        info = null
        listener?.onAdDisplayed(shown)
        listener?.onAdClosed(shown)
    }
}
