/*
 * Starts one interstitial ad load per loader instance. loadAd generates a track id, stores it in
 * the request's extParams, logs the start and hands the request to AdRequestRunner. Success goes
 * to LoadSuccessHandler; failure is logged, reported and passed to adConfig.callback.onError.
 */
package com.kwai.network.core

import com.kwai.network.core.AdLoadConfig.AdLoadError
import org.json.JSONObject

/**
 * @Description: 插屏广告加载
 */
class InterstitialAdLoader<T : AdRequest>(val adConfig: AdConfig, val reward: RewardAdLoader? = null) :
    AdLoader<T> {

    var adObject: AdLoadHandle? = null

    var trackId: String? = null


    override fun loadAd(adRequest: T) {
        // trackId is set by the first call and never cleared here, so a second loadAd on the same
        // loader fails with REQUEST_TIMES_ERROR and sends no request.
        if (!trackId.isNullOrEmpty()) {
            val error = AdLoadError.REQUEST_TIMES_ERROR
            LoggerRegistry.instance.logError(trackId, "loadAd error:" + error.message)
            adConfig.callback.onError(error)
            return
        }
        trackId = TrackIdGenerator.instance.generate(adRequest.slotId)

        adConfig.callback.onLoadStart()

        // The request's hash code is the key for its track id in extParams; an empty string is
        // stored if no id was generated.
        val requestId = adRequest.hashCode().toString()
        adRequest.extParams[requestId] = trackId ?: ""
        LoggerRegistry.instance.log(trackId, "interstitial start loadAd")
        val params = JSONObject()
        params.put("track_id", trackId)
        CustomLoggerConfig.openLandPageLogger.logEvent(
            "alliance_request_start",
            params
        )
        val requestRunner = AdRequestRunner.instance
        val successCallback = LoadSuccessHandler(this, adRequest)
        val errorCallback: (AdLoadError) -> Unit = {
            LoggerRegistry.instance.log(
                trackId,
                "reward request failed code = " + it.code + " msg = " + it.message
            )
            ReporterRegistry.instance.report(
                trackId,
                0,
                false,
                false,
                errorMsg = it.message
            )
            adConfig.callback.onError(it)
        }
        requestRunner.request(
            requestRunner.createRequest(requestRunner.createParams(adRequest), adRequest, false, errorCallback),
            successCallback,
            errorCallback
        )
    }


    fun release() {
        // The cache key is the hash code of adObject as text; Kotlin's hashCode on null gives 0,
        // so with no adObject the key is "0".
        ResourceCache.remove(adObject.hashCode().toString(), InterstitialAdHolder::class.java)
    }



}
