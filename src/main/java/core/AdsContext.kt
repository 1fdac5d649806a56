package core

import android.app.Application
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdIdsResolver
import app.ads.listener.AdLoadContext
import app.ads.listener.AdLoadInfo
import app.ads.listener.NativeLayoutProvider
import app.ads.listener.AdType
import app.ads.result.AdResult
import app.storage.dao.insertAdLoaded
import config.AdIdConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import source.AdSource
import v4.AdItem

/** The host the ad sources run in: the application, once it has started. */
class SdkEnvironment(application: Application) {
    val host = Host(application)

    class Host(val application: Application)
}

/** The ad sources registered in the app, by name. */
val adSources = ConcurrentHashMap<String, AdSource>()

/** What a preload works with: its scope, the cache, the registered sources and the environment. */
class AdsContext : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Default
    val adCache = AdCache()
    val sources get() = adSources
    private val environment = MutableStateFlow<SdkEnvironment?>(null)
    /** Gives a native ad of a source the layout it renders into. */
    var layoutProvider = object : NativeLayoutProvider {
        override fun getLayout(source: AdSource) = 0
    }

    val settings: JSONObject get() = AdIdsResolver.jsonConfig.optJSONObject("settings") ?: JSONObject()

    fun register(source: AdSource) {
        sources[source.name] = source
    }

    fun setEnvironment(env: SdkEnvironment) {
        environment.value = env
    }

    suspend fun waitEnvironment(): Outcome<SdkEnvironment> = Outcome.Success(environment.filterNotNull().first())

    fun currentEnvironment(): Outcome<SdkEnvironment> =
        environment.value?.let { Outcome.Success(it) } ?: Outcome.Failure(206, "sdk environment is not ready")

    /** Starts loading one id of the task; the deferred completes with the cached ad or the failure. */
    fun loadAsync(task: PreloadTask, idConfig: AdIdConfig): CompletableDeferred<Outcome<AdItem>> {
        val deferred = CompletableDeferred<Outcome<AdItem>>()
        launch { deferred.complete(load(task, idConfig)) }
        return deferred
    }

    private suspend fun load(task: PreloadTask, idConfig: AdIdConfig): Outcome<AdItem> {
        val source = sources[idConfig.source] ?: return Outcome.Failure(205, "not found source(${idConfig.source})")
        val loadInfo = AdLoadInfo(task.request.scene, idConfig)
        val start = System.currentTimeMillis()
        AdEventDispatcher.onAdRequested(loadInfo)
        val result = source.load(AdLoadContext(task.request, loadInfo, AdType.from(idConfig.type), layoutProvider, start))
        AdEventDispatcher.onAdLoadResult(loadInfo, result as? AdResult.AdFailure, System.currentTimeMillis() - start)
        return when (result) {
            is AdResult.AdSuccess -> {
                loadInfo.timestamp = System.currentTimeMillis()
                adCache.add(result.value)
                insertAdLoaded(result.value)
                Outcome.Success(result.value)
            }
            is AdResult.AdFailure -> Outcome.Failure(result.code, result.message)
        }
    }
}
