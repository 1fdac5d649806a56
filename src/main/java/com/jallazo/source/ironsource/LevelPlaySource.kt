/*
 * Loads one LevelPlay ad by suspending until the SDK's load listener answers. Banner, native and
 * interstitial each build an SDK object for the unit id, attach a listener that resumes with a
 * wrapped item or a 401 failure, and call loadAd. Rewarded goes through RewardedListeners, where a
 * listener for this load is added and then removes itself when the load ends. Open is refused.
 * init touches no SDK state.
 */
package com.jallazo.source.ironsource

import android.app.Application
import app.ads.listener.AdLoadContext
import app.ads.listener.InitResult
import app.ads.listener.AdType
import app.ads.result.AdResult.AdFailure
import app.ads.result.AdResult.AdSuccess
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import f5.RewardedListeners
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import source.AdSource
import v4.AdItem

/** LevelPlay (IronSource) as an ad source: loads its banner, native, interstitial and rewarded items. */
object LevelPlaySource : AdSource {
    override val name = "ironsource"

    /**
     * Open is also turned away by load itself.
     */
    override fun supports(type: AdType) = type != AdType.Open

    /**
     * Always reports success without setting anything up, so starting this source cannot fail.
     */
    override suspend fun init(application: Application, settings: JSONObject) = InitResult.Success()

    override suspend fun load(context: AdLoadContext): app.ads.result.AdResult<AdItem> {
        val info = context.loadInfo
        val unitId = info.idConfig.unitId
        // Resumes through the one listener callback that answers this load.
        return suspendCancellableCoroutine { cont ->
            fun fail(message: String?) = cont.resume(AdFailure(401, message ?: ""))
            // An explicit adType wins. Otherwise the config's type is used: "BANNER" gives Banner,
            // and an unknown name such as "video" falls back to Native.
            when (context.adType ?: AdType.from(info.idConfig.type)) {
                // The banner view is built on the request's context. The view itself (this@run)
                // goes into IronBanner so the item can show it.
                AdType.Banner -> LevelPlayBannerAdView(context.request.context, unitId).run {
                    setBannerListener(object : LevelPlayBannerAdViewListener {
                        override fun onAdLoaded(adInfo: LevelPlayAdInfo) = cont.resume(AdSuccess(IronBanner(info, this@run, adInfo)))
                        override fun onAdLoadFailed(error: LevelPlayAdError) = fail(error.errorMessage)
                    })
                    loadAd()
                }
                AdType.Native -> LevelPlayNativeAd(unitId).run {
                    setListener(object : LevelPlayNativeAdListener {
                        // A loaded callback without ad info is treated as a failure. The item gets
                        // the load context's delegate.
                        override fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) =
                            if (adInfo == null) fail("no ad info") else cont.resume(AdSuccess(IronNative(info, context.delegate, this@run, adInfo)))
                        override fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, error: IronSourceError?) = fail(error?.errorMessage)
                    })
                    loadAd()
                }
                AdType.Interstitial -> LevelPlayInterstitialAd(unitId).run {
                    setListener(object : LevelPlayInterstitialAdListener {
                        override fun onAdLoaded(adInfo: LevelPlayAdInfo) = cont.resume(AdSuccess(IronSourceInterstitial(info, this@run, adInfo)))
                        override fun onAdLoadFailed(error: LevelPlayAdError) = fail(error.errorMessage)
                    })
                    loadAd()
                }
                AdType.Rewarded -> {
                    // RewardedListeners is set as IronSource's manual rewarded listener on each
                    // load. A listener for this load is then added to its list.
                    IronSource.setLevelPlayRewardedVideoManualListener(RewardedListeners)
                    RewardedListeners.listeners.add(object : LevelPlayRewardedVideoManualListener {
                        override fun onAdReady(adInfo: AdInfo) {
                            // The listener removes itself before resuming, so it does not stay in
                            // the list once its load has ended; onAdLoadFailed does the same.
                            RewardedListeners.listeners.remove(this)
                            cont.resume(AdSuccess(IronSourceRewarded(info, adInfo)))
                        }
                        override fun onAdLoadFailed(error: IronSourceError) {
                            RewardedListeners.listeners.remove(this)
                            fail(error.errorMessage)
                        }
                        // Events after loading do not matter to the load.
                        override fun onAdOpened(adInfo: AdInfo) {}
                        override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo?) {}
                        override fun onAdRewarded(adInfo: AdInfo) {}
                        override fun onAdClosed(adInfo: AdInfo) {}
                    })
                    // The result arrives through onAdReady or onAdLoadFailed above.
                    IronSource.loadRewardedVideo(unitId)
                }
                // Open has no LevelPlay loader here.
                AdType.Open -> fail("unsupported ad type")
            }
        }
    }
}
