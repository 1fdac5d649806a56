/*
 * Describes one load of an id configuration in a scene. Each instance draws a fresh random uuid,
 * which toString appends last.
 */
package app.ads.listener

import config.AdIdConfig
import java.util.UUID

class AdLoadInfo(
    val scene: String,
    val idConfig: AdIdConfig
) {
    val uuid = UUID.randomUUID().toString()

    val type = "bidding"
    var timestamp = 0L
    var state = "undefined"

    override fun toString(): String {
        val scene = AdScene(this.scene).toString()
        val adType = AdType.from(idConfig.type).toString()
        return "$scene, $adType, siriusAdId=${idConfig.id}, source=${idConfig.source}, type=${idConfig.type}, uuid=$uuid"
    }
}
