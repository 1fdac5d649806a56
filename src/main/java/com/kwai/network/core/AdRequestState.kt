/*
 * Bundles ad info, config and request with a ready flag, an extParams string keyed by the
 * request's hash code, and a lazily decoded riaid.
 */
package com.kwai.network.core

import com.kwai.network.framework.adCommon.model.KNAdInfo

class AdRequestState(
    var adInfo: KNAdInfo,
    var config: AdConfig,
    var request: AdRequest
) {

    var ready: Boolean = false
    val riaidCache: String = (request.extParams[request.hashCode().toString() ] ?: "") as String

    val riaidLazy = lazy {
        val riaidBase64Str = adInfo.knPackInfo?.riaidBase64Str
        AdUtils.decodeRiaid(riaidBase64Str)
    }
}
