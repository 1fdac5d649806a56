package x4

import app.ads.listener.AdType
import app.ads.result.AdResult
import app.ads.result.AdResult.AdFailure
import app.ads.result.AdResult.AdSuccess
import app.advert.wait.WaitHandle
import core.AdCache
import core.sceneLoadingState
import kotlinx.coroutines.flow.Flow
import v4.AdItem

/** The end of a wait: a reporter of each ad the app asked for, with the cache at that moment. */
fun interface AdReporter {
    fun reportGetAd(scene: String, existed: ArrayList<AdItem>, result: AdResult<*>)
}

/** Lets a wait for an ad be ended from outside. */
fun interface Cancellable {
    fun register(handle: WaitHandle)
}

/** The per-scene loading flag seen as a flow: true while a preload of the scene runs. */
object SceneRegistry {
    fun loadingState(scene: String): Flow<Boolean> = sceneLoadingState(scene)
}

/** The scene's ads as the cache holds them, and the item taken for one request. */
class CreatedAd(val types: List<AdType>, val result: AdResult<*>)

/** Where a wait takes its ads from: the cache of the mediation and the reporter of each get. */
class AdsEnvironment(val adCache: AdCache, val reporter: AdReporter) {

    suspend fun load(scene: String): AdResult<List<AdItem>> {
        // Only the scene's ads, in cache order; none gives a 503 failure.
        val ads = adCache.ads.filter { it.loadInfo().scene == scene }
        return if (ads.isEmpty()) AdFailure(503, "no cache, $scene") else AdSuccess(ads)
    }

    /** Takes the best of [cached] that is an [adClass] (of [type] if given) out of the cache. */
    fun create(adClass: Class<AdItem>, scene: String, cached: Any?, type: AdType?): CreatedAd {
        // cached must be a list; entries that aren't AdItems are dropped.
        val ads = (cached as List<*>).filterIsInstance<AdItem>()
        // Highest value wins; a null type accepts any type.
        val item = ads.filter { adClass.isInstance(it) && (type == null || it.type == type) }.maxByOrNull { it.value }
        // A take the cache refuses counts as a miss, reported as 504.
        if (item == null || !adCache.take(item)) {
            // The types of all the scene's ads are returned on both paths.
            return CreatedAd(ads.map { it.type }, AdFailure<Nothing>(504, "no ${adClass.simpleName} in cache, $scene"))
        }
        return CreatedAd(ads.map { it.type }, AdSuccess(item))
    }
}
