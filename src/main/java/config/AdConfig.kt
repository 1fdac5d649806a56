package config

import app.ads.listener.AdType
import org.json.JSONArray
import org.json.JSONObject

/**
 * A scene's config. The row stored in t_scene_config is its name and its caps on loads, fills and
 * shows per ad id (0 = none); the rest comes with the scene list.
 */
data class AdConfig(
    val name: String,
    val loads: Int = 0,
    val fills: Int = 0,
    val shows: Int = 0,
    val idNames: List<String> = emptyList(),
    val mode: String = "max_ad_rate",
    val timeout: Long = 3000L,
    val targetEcpm: Double = 0.0,
    val ecpmCeiling: Double = Double.MAX_VALUE,
    val adType: String? = null
) {
    val scene get() = name
    val strategy get() = mode

    fun defaultAdType(): AdType? = adType?.let { AdType.from(it) }

    companion object {
        fun from(json: JSONObject) = AdConfig(
            json.getString("scene"), json.optInt("loads"), json.optInt("fills"), json.optInt("shows"),
            json.optJSONArray("idNames").strings(), json.optString("mode", "max_ad_rate"),
            json.optLong("timeout", 3000L), json.optDouble("targetEcpm", 0.0),
            json.optDouble("ecpmCeiling", Double.MAX_VALUE), json.optString("type").ifEmpty { null })

        private fun JSONArray?.strings() = if (this == null) emptyList() else List(length()) { getString(it) }
    }
}

/** One ad id: [id] is its sirius ad id, [source] the network that loads it, [type] its ad format. */
data class AdIdConfig(
    val name: String,
    val id: String,
    val source: String,
    val type: String,
    val unitId: String,
    val placementId: String = "",
    val price: Double = 0.0,
    val sourceType: String = ""
) {
    companion object {
        fun from(json: JSONObject) = AdIdConfig(
            json.getString("name"), json.getString("id"), json.getString("source"), json.getString("type"),
            json.optString("unitId"), json.optString("placementId"), json.optDouble("price", 0.0),
            json.optString("sourceType"))
    }
}

/** The scene configs and the id configs of one configuration file. */
class AdConfigSet(val scenes: List<AdConfig>, val ids: List<AdIdConfig>) {
    fun scene(name: String) = scenes.firstOrNull { it.name == name }

    companion object {
        val empty = AdConfigSet(emptyList(), emptyList())

        fun from(json: JSONObject): AdConfigSet {
            val scenes = json.optJSONArray("scenes") ?: JSONArray()
            val ids = json.optJSONArray("ids") ?: JSONArray()
            return AdConfigSet(List(scenes.length()) { AdConfig.from(scenes.getJSONObject(it)) },
                List(ids.length()) { AdIdConfig.from(ids.getJSONObject(it)) })
        }
    }
}
