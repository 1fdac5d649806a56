/*
 * Sends the tracking requests for one ad action. When none can be sent, it logs the failure twice:
 * once as an error through LoggerRegistry and once as an "alliance_ad_log_failed" page event
 * carrying the action and ids.
 */
package com.kwai.network.core

import com.kwai.network.framework.adCommon.model.AdTrackInfo
import org.json.JSONObject

object AdTrackReporter {
    fun report(
        trackId: String?,
        creativeId: Long?,
        actionType: Int,
        adTrackInfos: List<AdTrackInfo>?,
        paramsMap: Map<String, String?>
    ) {
        // Only the first AdTrackInfo whose actionType matches is used. A null list, no match, or
        // only empty URLs all leave this false and take the failure path.
        var hasValidUrl = false

        // 查找对应事件的上报 URL
        adTrackInfos?.firstOrNull { it.actionType == actionType }
            ?.adTrackUrl?.forEach { urlObj ->
                if (!urlObj.url.isNullOrEmpty()) {
                    val requestData = TrackRequest(urlObj.url)
                    // The same paramsMap is sent with every URL of the matched entry.
                    NodeUtils.sendTrackRequest(requestData, paramsMap)
                    hasValidUrl = true
                }
            }

        // 如果没有有效的 URL，记录错误日志
        if (!hasValidUrl) {
            LoggerRegistry.instance.logError(trackId, "reportEvent working failed actionType = $actionType")
            val logJson = JSONObject().apply {
                put("msg", actionType.toString())
                trackId?.let { put("track_id", it) }
                creativeId?.let { put("creative_id", it) }
            }

            // 上报失败信息
            CustomLoggerConfig.pageEventLogger.logEvent("alliance_ad_log_failed", logJson)
        }
    }
}
