/*
 * Ties the ad context to a preload processor and a wait processor that share its cache.
 * preloadAsync starts a scene's preload and, when that preload finishes, keeps its result under
 * the scene name. waitForAd hands that stored result to the waiter, so a wait can start from an ad
 * that was already preloaded. The only instance is made lazily on first use.
 */
package admanager

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.advert.wait.AdWaitProcessor
import app.advert.wait.PreloadProcessor
import app.ads.result.AdResult
import app.core.AppContext
import core.AdsContext
import core.PreloadHandle
import core.PreloadResult
import core.SdkEnvironment
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import sirius.ads.SiriusAdReporter
import x4.AdsEnvironment
import x4.LoadRequest
import v4.AdItem

/** The ad mediation of the app: its sources and cache, the preload of a scene and the wait for its ad. */
class AdManagerProvider private constructor() {
    val context = AdsContext()
    /**
     * The ad cache is shared with the context, and each get is reported through SiriusAdReporter's
     * reportGetAd.
     */
    val environment = AdsEnvironment(context.adCache, SiriusAdReporter.Companion::reportGetAd)
    private val preloader = PreloadProcessor(context)
    private val waiter = AdWaitProcessor(environment)
    /**
     * Keyed by scene and written from coroutines, so it is a concurrent map; a later preload of a
     * scene replaces the earlier result.
     */
    private val preloads = ConcurrentHashMap<String, PreloadResult>()

    fun init(application: Application) = context.setEnvironment(SdkEnvironment(application))

    fun preloadAsync(request: LoadRequest): PreloadHandle {
        val handle = preloader.preloadAsync(request)
        // Runs in the context's coroutine scope so the caller gets the handle at once; the result
        // is stored only once the preload completes.
        context.launch { preloads[request.scene] = handle.await() }
        return handle
    }

    suspend fun preload(scene: String): PreloadResult = preloadAsync(LoadRequest(scene, AppContext.context)).await()

    /**
     * The owner must reach at least STARTED. The stored preload for the scene is null when no
     * preload of that scene has finished yet.
     */
    suspend fun waitForAd(adClass: Class<*>, request: LoadRequest, owner: LifecycleOwner): AdResult<*> =
        @Suppress("UNCHECKED_CAST")
        waiter.waitForAd(adClass as Class<AdItem>, { it.watch() }, request, owner, Lifecycle.State.STARTED, preloads[request.scene])

    companion object {
        // Kotlin's default lazy is synchronized, so only one instance is built even when threads
        // race.
        val instance by lazy { AdManagerProvider() }
    }
}
