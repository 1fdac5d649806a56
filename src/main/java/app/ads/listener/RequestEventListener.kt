package app.ads.listener

import config.AdConfig
import config.AdIdConfig
import adrequest.AdAction
import app.ads.result.AdResult
import x4.LoadRequest

/**
 * action is nullable when an action starts but required once it has a result.
 */
interface RequestEventListener {
    fun onRequestStart(id: Long, request: LoadRequest, concurrent: Boolean, requireType: Long)

    fun onRequestFilled(id: Long, request: LoadRequest, config: AdConfig, ids: List<AdIdConfig>)

    fun onActionResult(scene: String, action: AdAction, result: AdResult<*>)

    fun onActionStart(scene: String, action: AdAction?)
}
