package com.kwai.network.core

import com.kwai.network.framework.adCommon.model.KNAdInfo

/**
 * Turns the loaded ad into the loader's ad object and hands it to the publisher; a reward load first goes
 * through RiaidPreloadCallback.
 */
class LoadSuccessHandler(val loader: InterstitialAdLoader<*>, val adRequest: AdRequest) : AdInfoCallback {
    override fun onSuccess(result: Any?) {
        // Anything but a KNAdInfo, null included, makes this cast throw.
        val adInfo = result as KNAdInfo
        // The reward gets the loader's track id before its preload callback runs.
        loader.reward?.let { RiaidPreloadCallback<Any>(it.apply { trackId = loader.trackId }, loader.adConfig.callback).onSuccess(adInfo) }
        val ad = InterstitialAdHolder(AdRequestState(adInfo, loader.adConfig, adRequest))
        loader.adObject = ad
        // Cached under the decimal text of the ad's hash code.
        ResourceCache.put(ad.hashCode().toString(), ad)
        LoggerRegistry.instance.log(loader.trackId, "interstitial request success")
        // RiaidPreloadCallback has already reported a reward load's finish.
        if (loader.reward == null) ReporterRegistry.instance.report(loader.trackId, adInfo.creativeId ?: 0, true,
            !adInfo.knPackInfo?.riaidBase64Str.isNullOrEmpty(), errorMsg = "load success")
        // The publisher hears last, once the ad is stored, cached and logged.
        loader.adConfig.callback.onLoadSuccess(ad)
    }
}
