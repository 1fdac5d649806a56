/*
 * Turns a scene configuration's id names into the matching id configurations, optionally narrowed
 * to one ad type, and reports failures as coded AdFailure results.
 */
package app.ads.listener

import config.AdConfig
import config.AdConfigSet
import config.AdIdConfig
import app.ads.result.AdResult
import app.ads.result.AdResult.AdFailure
import app.ads.result.AdResult.AdSuccess
import app.logging.Logger as Log
import org.json.JSONObject

object AdIdsResolver {

    var lastUpdate = 0L
    /**
     * The lookup table for id names, read by resolveIds. Names missing from it are logged and
     * skipped.
     */
    var idConfigs = emptyMap<String, AdIdConfig>()
    var config = AdConfigSet.empty
    var jsonConfig = JSONObject()

    /**
     * Keeps the order of the names. Example: names [a, b] with only a known give [a]. No known
     * name fails with 203. A non-null target that none of them matches fails with 302.
     */
    fun resolveIds(sceneConfig: AdConfig, target: AdType?): AdResult<List<AdIdConfig>> {
        val names = sceneConfig.idNames
        val ids = names.mapNotNull { name ->
            val ids = idConfigs[name]
            if (ids == null) {
                Log.tag("AdsProvider")
                Log.debug("not found IdsConfig($name)")
            }
            ids
        }
        val scene = sceneConfig.scene

        if (ids.isEmpty()) {
            return AdFailure(203, "failed to load, all ids was not found, $scene")
        }
        if (target == null) {
            return AdSuccess(ids)
        }

        val targetAdIds = ids.filter { AdType.from(it.type) == target }
        if (targetAdIds.isEmpty()) {
            return AdFailure(
                302,
                "failed to load, not fount target $target from ids, $scene"
            )
        }
        return AdSuccess(targetAdIds)
    }
}
