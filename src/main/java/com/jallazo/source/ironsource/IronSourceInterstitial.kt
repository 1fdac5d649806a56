/*
 * Wraps a loaded LevelPlay interstitial with its load info and ad info. It reports network,
 * revenue and instance id from the ad info, and readiness from the ad itself. show installs an
 * InterstitialAdListener that carries this item and the closed callback, then starts the SDK show
 * with loadInfo.state as its second argument.
 */
package com.jallazo.source.ironsource

import androidx.activity.NetworkHelpers
import androidx.appcompat.app.AppCompatActivity

import app.ads.listener.AdLoadInfo
import app.ads.listener.AdType

import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd

import f5.InterstitialAdListener

import v4.AdStatus

class IronSourceInterstitial(
    @JvmField val loadInfo: AdLoadInfo,
    @JvmField val interstitialAd: LevelPlayInterstitialAd,
    @JvmField val adInfo: LevelPlayAdInfo
) : IronSourceFullscreen() {

    override val networkName: String
        get() = NetworkHelpers.networkLabel(adInfo.adNetwork).ifEmpty { super.networkName }

    override val revenue: Double
        get() = adInfo.revenue

    /**
     * Readiness is read from the SDK each time, so the status can change after loading without
     * this item changing.
     */
    override val status: AdStatus
        get() = AdStatus.toAdStatus(interstitialAd.isAdReady)

    override val type: AdType get() = AdType.Interstitial

    override fun getLoadInfo(): AdLoadInfo = loadInfo

    override val instanceId: String get() = adInfo.instanceId

    override fun show(activity: AppCompatActivity, closed: (Boolean) -> Unit) {
        interstitialAd.run {
            // The listener is set before showAd, so callbacks from this show reach the closed
            // callback passed in.
            setListener(InterstitialAdListener(this@IronSourceInterstitial, closed))
            showAd(activity, loadInfo.state)
        }
    }
}
