/*
 * Turns ad lifecycle callbacks and ad lookups into analytics events sent through EventLogger, each
 * built on a base JSON object stamped with the SDK version. An instance registers itself with the
 * event dispatcher and the event broadcaster when constructed, and from then on its listener
 * methods run as those sources call them. Only source SDK init start and finish, failed shows,
 * impressions and clicks produce events; the other callbacks do nothing. The static reportGetAd is
 * called directly with a lookup result and the items already cached, and it uses the same ad
 * serialization as the callbacks.
 */
package sirius.ads

import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdEventListener
import app.ads.listener.AdInitListener
import app.ads.listener.AdLoadInfo
import app.ads.listener.AdNetwork
import app.ads.listener.InitResult
import app.ads.listener.PaidAdEvent
import com.jallazo.item.ReadableAdItem
import engine.EventLogger
import org.json.JSONObject
import cache.DropReason
import v4.AdItem
import v4.AdStatus
import app.ads.result.AdResult as LoadResult
import source.AdSource as Source
import kotlin.collections.LinkedHashMap
import kotlin.time.Duration

class SiriusAdReporter : AdEventListener, AdInitListener {

    companion object {
        /**
         * Serializes the item's load config, origin and pricing into a JSON string. ad_cache_time
         * is in whole seconds since the load timestamp because of integer division, so 4500 ms of
         * caching reports 4.
         */
        fun adToJson(item: AdItem): String {
            val loadInfo = item.loadInfo()
            val config = loadInfo.idConfig
            return JSONObject()
                .put("ad_unique_id", loadInfo.uuid)
                .put("sirius_ad_id", config.id)
                .put("ad_unit_id", config.unitId)
                .put("ad_source", config.source)
                .put("ad_source_type", config.sourceType)
                .put("ad_origin_source", item.origin())
                .put("ad_origin_source_unit_id", item.originUnitId())
                .put("ad_style", item.type.style)
                .put("ad_type", loadInfo.type)
                .put("ad_ecpm", item.value)
                .put("ad_bid_floor", item.loadInfo().idConfig.price.toString())
                .put("ad_from_ad_scene", item.loadInfo().scene)
                .put(
                    "ad_cache_time",
                    (System.currentTimeMillis() - item.loadInfo().timestamp) / 1000
                )
                .toString()
        }

        fun newBaseJson(): JSONObject {
            return JSONObject()
                .put("#sirius_ad_sdk_version", "4")
        }

        fun reportGetAd(
            scene: String,
            existed: ArrayList<AdItem>,
            result: LoadResult<*>
        ) {
            /*
            * 1. #sirius_ad_scene
            * 2. #sirius_ad_get_result : success or fail_<code>
            * 3. #sirius_ad_obj : Json
            * 4. #sirius_ad_cache : Json
            * */
            val props = newBaseJson()
                .put("#sirius_ad_scene", scene)
            // A success puts the full ad JSON under #sirius_ad_obj, while a failure only records
            // fail_ plus its code, for example fail_3. A result of any other type leaves
            // #sirius_ad_get_result out entirely.
            if (result is LoadResult.AdSuccess<*>) {
                val item = result.value as AdItem
                props.put("#sirius_ad_get_result", "success")
                props.put("#sirius_ad_obj", adToJson(item))
            }
            if (result is LoadResult.AdFailure<*>) {
                props.put("#sirius_ad_get_result", "fail_" + result.code)
            }
            props.put(
                "#sirius_ad_cache",
                JSONObject()
                    .apply {
                        // Groups the cached items by style in first-seen order, then joins each
                        // group's CacheKeyFormatter keys with commas. For example, two items of
                        // style s become one entry s: a_b_1.0_200,c_d_0.5_900, where the last
                        // field is in milliseconds, unlike ad_cache_time.
                        val map: LinkedHashMap<String, ArrayList<AdItem>> = linkedMapOf()
                        existed.forEach { item ->
                            val style = item.type.style
                            map.getOrPut(style) { arrayListOf() }.add(item)
                        }
                        map.mapValues { (_, list) ->
                            list.joinToString(",", transform = CacheKeyFormatter())
                        }.forEach { (k, v) ->
                            put(k, v)
                        }
                    }
                    .toString()
            )
            EventLogger.report("#SiriusAdGetAd", props)
        }
    }

    /**
     * Each new instance is added to both listener collections, and nothing here removes it again.
     */
    init {
        AdEventDispatcher.listeners.add(this)
        AdEventBroadcaster.listeners.add(this)
    }

    override fun onSourceInitialize(source: Source) {
        val sourceName = source.name
        val props = newBaseJson()
            .put("#sirius_ad_source", sourceName)
        EventLogger.report("#SiriusAdSourceSdkInit", props)
    }

    override fun onSourceInitialized(source: Source, result: InitResult, elapsed: Duration) {
        val sourceName = source.name
        // The failure message is kept in the value, so a failure with message timeout is sent as
        // fail_timeout.
        val resultCode = when (result) {
            is InitResult.Success -> "success"
            is InitResult.Failure -> "fail_" + result.message
        }
        val initCostTime = elapsed.inWholeMilliseconds
        val props = newBaseJson()
            .put("#sirius_ad_source", sourceName)
            .put("#sirius_ad_init_result", resultCode)
            .put("#sirius_ad_init_time", initCostTime)
        EventLogger.report("#SiriusAdSourceSdkDone", props)
    }

    override fun onAdRequested(loadInfo: AdLoadInfo?) {
    }

    override fun onAdLoadResult(
        adLoadInfo: AdLoadInfo,
        result: LoadResult.AdFailure<*>?,
        requestTimeMs: Long
    ) {
    }

    override fun onAdShowResult(item: AdItem, result: LoadResult.AdFailure<*>?) {
        // Only failed shows are reported here. Successful shows are reported by onAdImpression
        // under the same #SiriusAdShow event name.
        if (result == null) return
        val props = newBaseJson()
            .put("#sirius_ad_scene", item.loadInfo().scene)
            .put("#sirius_ad_obj", adToJson(item))
            .put(
                "#sirius_ad_show_result",
                result.code.let {
                    // Code 501 also carries its message, and the combined text is cut to 50
                    // characters, for example 501_x. Every other code sends just the number.
                    if (it == 501) {
                        (it.toString() + "_" + result.message).take(50)
                    } else {
                        it.toString()
                    }
                }
            )
        EventLogger.report("#SiriusAdShow", props)
    }

    override fun onAdClicked(item: AdItem) {
        val props = newBaseJson()
            .put("#sirius_ad_scene", item.loadInfo().scene)
            .put("#sirius_ad_obj", adToJson(item))
        EventLogger.report("#SiriusAdClick", props)
    }

    override fun onAdDisplayed(item: ReadableAdItem?, displayTimeMs: Long) {
    }

    override fun onAdImpression(item: AdItem) {
        val props = newBaseJson()
            .put("#sirius_ad_scene", item.loadInfo().scene)
            .put("#sirius_ad_obj", adToJson(item))
            .put("#sirius_ad_show_result", "success")
        EventLogger.report("#SiriusAdShow", props)
    }


    override fun onInitialize(network: AdNetwork) {
    }

    override fun onInitialized(network: AdNetwork, result: InitResult, elapsed: Duration) {
    }

    override fun onAdDropped(item: AdItem, drop: DropReason) {
    }

    override fun onAdStatusChanged(status: AdStatus) {
    }

    override fun onAdClosed(item: AdItem) {
    }

    override fun onAdPaid(adPaid: PaidAdEvent) {
    }
}
