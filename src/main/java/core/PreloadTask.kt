/*
 * Holds the state of one scene's preload, plus a few shared helpers. A PreloadTask carries its
 * request and config, and the id lists and bid time start empty for callers to set. It also tracks
 * the ids started and each pending load's deferred outcome keyed by id, and describe() renders all
 * of this for logs. PreloadHandle lets a caller await the pair of ad type and outcome, and
 * loadingStates keeps one flag per scene for every caller.
 */
package core

import app.ads.listener.AdScene
import config.AdConfig
import config.AdIdConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import x4.LoadRequest
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import v4.AdItem

/** One preload of a scene: its ids, the ones bid on, their pending loads and failures. */
class PreloadTask(val trackId: Long, val request: LoadRequest, val config: AdConfig, val fromCache: Boolean) {
    val adType get() = config.defaultAdType()
    var ids: List<AdIdConfig> = emptyList()
    var candidates: List<AdIdConfig> = emptyList()
    var bidDuration = Duration.ZERO
    /**
     * A concurrent key set, so ids can be added from several threads without a lock.
     */
    val started: MutableCollection<AdIdConfig> = ConcurrentHashMap.newKeySet()
    val pending: MutableMap<String, CompletableDeferred<Outcome<AdItem>>> = ConcurrentHashMap()
    /**
     * Keyed by id: a second failure for the same id replaces its code but keeps its first place in
     * describe().
     */
    private val failures = java.util.Collections.synchronizedMap(LinkedHashMap<String, Int>())

    fun recordFailure(idConfig: AdIdConfig, failure: Outcome.Failure<*>) {
        failures[idConfig.id] = failure.code
    }

    fun describe() = "track=$trackId, ${AdScene.describe(request.scene)}, ids=${ids.map { it.id }}, " +
        "started=${started.map { it.id }}, failures=$failures, bid=$bidDuration"
}

class PreloadHandle(val deferred: CompletableDeferred<PreloadResult>) {
    suspend fun await() = deferred.await()
}

typealias PreloadResult = Pair<app.ads.listener.AdType?, Outcome<Unit>>

/**
 * Compares ids as strings, so "a10" sorts before "a9".
 */
object IdConfigComparator : Comparator<AdIdConfig> by compareBy({ it.id })

/**
 * Created on the first ask for a scene and returned to every later caller.
 */
private val loadingStates = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

/** True while a preload of the scene runs. */
fun sceneLoadingState(scene: String): MutableStateFlow<Boolean> =
    loadingStates.getOrPut(scene) { MutableStateFlow(false) }
