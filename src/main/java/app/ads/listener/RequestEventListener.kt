/*
 * Declares callbacks for a scene's bidding, identified by trackId, and for its actions. The action
 * may be null only in onActionStart.
 */
package app.ads.listener

import config.AdConfig
import config.AdIdConfig
import adrequest.AdAction
import app.ads.result.AdResult
import x4.LoadRequest

interface RequestEventListener {
    fun onSceneBidden(trackId: Long, request: LoadRequest, bidden: Boolean, elapsed: Long)

    fun onSceneBidding(trackId: Long, request: LoadRequest, config: AdConfig, ids: List<AdIdConfig>)

    fun onActionResult(scene: String, action: AdAction, result: AdResult<*>)

    fun onActionStart(scene: String, action: AdAction?)
}
