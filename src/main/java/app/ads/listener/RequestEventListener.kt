package app.ads.listener

import adconfig.AdConfig
import adconfig.AdIdConfig
import adrequest.AdAction
import adrequest.AdResult
import adrequest.LoadRequest

/**
 * action is nullable when an action starts but required once it has a result.
 */
interface RequestEventListener {
    fun onRequestStart(id: Long, request: LoadRequest, concurrent: Boolean, requireType: Long)

    fun onRequestFilled(id: Long, request: LoadRequest, config: AdConfig, ids: List<AdIdConfig>)

    fun onActionResult(scene: String, action: AdAction, result: AdResult<*>)

    fun onActionStart(scene: String, action: AdAction?)
}
