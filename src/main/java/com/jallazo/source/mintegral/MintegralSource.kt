/*
 * Exposes Mintegral to the ad framework under the name "mintegral". It picks the loader for the
 * requested ad type and passes the loader's result through as an AdItem result.
 */
package com.jallazo.source.mintegral

import android.app.Application
import app.ads.listener.AdLoadContext
import app.ads.listener.InitResult
import app.ads.listener.AdType
import app.ads.result.AdResult.AdFailure
import app.ads.result.AdResult.AdSuccess
import app.mintegral.MintegralLoader
import org.json.JSONObject
import source.AdSource
import v4.AdItem

/** Mintegral as an ad source: each load bids first, then loads the item of its type from the bid token. */
object MintegralSource : AdSource {
    override val name = "mintegral"

    /**
     * Every ad type is reported as supported.
     */
    override fun supports(type: AdType) = true

    /**
     * Init reads no settings and always reports success.
     */
    override suspend fun init(application: Application, settings: JSONObject) = InitResult.Success()

    override suspend fun load(context: AdLoadContext): app.ads.result.AdResult<AdItem> {
        // An ad type set on the context wins; otherwise the type comes from the configured id.
        val result = when (context.adType ?: AdType.from(context.loadInfo.idConfig.type)) {
            AdType.Banner -> MintegralLoader.loadBanner(context)
            AdType.Native -> MintegralLoader.loadNative(context)
            AdType.Interstitial -> MintegralLoader.loadInterstitial(context)
            AdType.Open -> MintegralLoader.loadOpenAd(context)
            AdType.Rewarded -> MintegralLoader.loadRewarded(context)
        }
        // A success value is cast to AdItem, and a failure is passed on with its type changed.
        return when (result) {
            is AdSuccess -> AdSuccess(result.value as AdItem)
            is AdFailure -> result.cast()
        }
    }
}
