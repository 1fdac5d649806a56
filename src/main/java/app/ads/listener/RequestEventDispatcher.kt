/*
 * Relays each scene bidding and action event to every RequestEventListener in its list, in order,
 * with the arguments unchanged. With an empty list, each call does nothing.
 */
package app.ads.listener

import config.AdConfig
import config.AdIdConfig
import adrequest.AdAction
import app.ads.result.AdResult
import x4.LoadRequest

object RequestEventDispatcher : RequestEventListener {

    /**
     * An unsynchronized ArrayList. Changing it during a dispatch, even from inside a listener, can
     * throw ConcurrentModificationException.
     */
    val listeners = ArrayList<RequestEventListener>()

    override fun onSceneBidden(
        trackId: Long,
        request: LoadRequest,
        bidden: Boolean,
        elapsed: Long
    ) {
        listeners.forEach { it.onSceneBidden(trackId, request, bidden, elapsed) }
    }

    override fun onSceneBidding(
        trackId: Long,
        request: LoadRequest,
        config: AdConfig,
        ids: List<AdIdConfig>
    ) {
        listeners.forEach { it.onSceneBidding(trackId, request, config, ids) }
    }

    override fun onActionResult(scene: String, action: AdAction, result: AdResult<*>) {
        listeners.forEach { it.onActionResult(scene, action, result) }
    }

    override fun onActionStart(scene: String, action: AdAction?) {
        listeners.forEach { it.onActionStart(scene, action) }
    }
}
