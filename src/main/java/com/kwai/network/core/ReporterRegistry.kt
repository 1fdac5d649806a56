/*
 * Builds one JSON record of how an ad request ended and logs it as the alliance_request_finish
 * event through the page event logger. A single shared instance serves Java callers as a static
 * field.
 */
package com.kwai.network.core

import org.json.JSONObject

/**
 * Logs how an ad request finished.
 */
class ReporterRegistry {
    fun report(trackId: String?, creativeId: Long, success: Boolean, hasRiaid: Boolean, errorMsg: String?) {
        val json = JSONObject().put("success", if (success) 1 else 0).put("has_riaid", if (hasRiaid) 1 else 0).put("msg", errorMsg)
        trackId?.let { json.put("track_id", it) }
        // A creative id of 0 counts as none and is left out, as is a null trackId.
        if (creativeId != 0L) json.put("creative_id", creativeId)
        CustomLoggerConfig.pageEventLogger.logEvent("alliance_request_finish", json)
    }

    companion object {
        @JvmField
        val instance = ReporterRegistry()
    }
}
