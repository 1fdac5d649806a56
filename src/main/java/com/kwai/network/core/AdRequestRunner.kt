/*
 * Builds the JSON body for an ad request, posts it through the network service, and turns the
 * first ad of the answer into a KNAdInfo. The expected order is createParams, then createRequest,
 * then request. A missing service, a bad result code and a transport failure all reach onError as
 * an AdLoadError, and success reaches the AdInfoCallback. The companion keeps one shared instance.
 */
package com.kwai.network.core

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.AdLoadConfig.AdLoadError
import com.kwai.network.framework.adCommon.model.AdTrackInfo
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adCommon.model.KNPackInfo
import org.json.JSONObject

/**
 * Sends an ad request to the ad server and hands the first ad of the answer, or the error, back.
 */
class AdRequestRunner {
    /**
     * For example, slot "s1" with params {k: v} gives {"tagId":"s1","extParams":{"k":"v"}}.
     */
    fun createParams(adRequest: AdRequest): JSONObject =
        JSONObject().put("tagId", adRequest.slotId).put("extParams", JSONObject(adRequest.extParams as Map<*, *>))

    fun createRequest(params: JSONObject, adRequest: AdRequest, preload: Boolean, onError: (AdLoadError) -> Unit): HttpRequest {
        val request = JsonRequestBuilder()
        // The URL is a relative path.
        request.url = AD_URL
        request.setJsonBody(params.toString())
        return request
    }

    fun request(request: HttpRequest, callback: AdInfoCallback, onError: (AdLoadError) -> Unit) {
        val service = ServiceManager.get(NetworkService::class.java)
        // With no network service registered, the request is never sent and the error is reported
        // as not initialized.
        if (service == null) {
            onError(AdLoadError.FEATURE_INIT_ERROR)
            return
        }
        service.sendRequest(request, object : NetworkService.ResponseCallback(String::class.java) {
            override fun onSuccess(key: NetworkService.CallbackKey?, response: Any?, args: NetworkService.CallbackListener.CallbackArgs) {
                // The callback is built for String responses, so the body is parsed as a JSON
                // string.
                val json = JSONObject(response as String)
                val ads = json.optJSONArray("adInfos")
                // Success needs result 1 and a non-empty adInfos array; result 1 with an empty
                // array is still an error, mapped from code 1.
                if (json.optInt("result") != 1 || ads == null || ads.length() == 0) {
                    onError(ErrorMapper.map(json.optInt("result"), json.optString("errorMsg")))
                } else {
                    // Only the first ad is used, and any others are ignored.
                    callback.onSuccess(parseAdInfo(ads.getJSONObject(0)))
                }
            }

            override fun onFailure(key: NetworkService.CallbackKey?, exception: Exception?, args: NetworkService.CallbackListener.CallbackArgs) {
                // A transport failure is mapped from the HTTP status and the exception message,
                // which may be null.
                onError(ErrorMapper.map(args.statusCode, exception?.message))
            }
        })
    }

    private fun parseAdInfo(json: JSONObject): KNAdInfo {
        val adInfo = KNAdInfo()
        // A missing creativeId gives 0.
        adInfo.creativeId = json.optLong("creativeId")
        adInfo.knPackInfo = KNPackInfo().apply { parseJson(json.optJSONObject("knPackInfo")) }
        val tracks = json.optJSONArray("adTrackInfo")
        // A missing adTrackInfo array gives an empty list; the !! runs only when the length is
        // above 0, so tracks is non-null there.
        adInfo.adTrackInfo = (0 until (tracks?.length() ?: 0)).map { i ->
            val track = tracks!!.getJSONObject(i)
            val urls = track.optJSONArray("adTrackUrl")
            AdTrackInfo().apply {
                actionType = track.optInt("actionType")
                // Track URLs follow the same rule: a missing array gives an empty list.
                adTrackUrl = (0 until (urls?.length() ?: 0)).map { j ->
                    AdTrackInfo.AdTrackUrl().apply { url = urls!!.getJSONObject(j).optString("url") }
                }
            }
        }
        return adInfo
    }

    companion object {
        const val AD_URL = "/rest/e/ad"

        @JvmField
        val instance = AdRequestRunner()
    }
}
