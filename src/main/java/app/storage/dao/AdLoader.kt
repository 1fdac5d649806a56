package app.storage.dao

import android.app.Application
import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdIdsResolver
import app.ads.listener.InitResult
import app.ads.listener.AdScene
import config.AdConfig
import config.AdConfigSet
import config.AdIdConfig
import core.Outcome
import core.SdkEnvironment
import core.adSources
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource
import org.json.JSONObject

/** Loads a scene's config, starts the sources it uses and checks an id against the scene's caps. */
object AdLoader {
    const val CONFIG_FILE = "ad_config.json"
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private const val DAY = 24 * 60 * 60 * 1000L
    /**
     * A name is added only after a successful init, so a failed source is tried again on a later
     * call.
     */
    private val initialized = ConcurrentHashMap.newKeySet<String>()

    class LoadedConfig(val config: AdConfig, val fromCache: Boolean)

    private fun dao() = StorageProvider.database!!.adEventDao()

    /**
     * The scene config of the config file, with the caps stored for the scene; a scene seen for
     * the first time has its row stored, and later loads come from the store.
     */
    suspend fun loadConfig(scene: String, environment: SdkEnvironment): Outcome<LoadedConfig> {
        // A failed config read ends the load with that failure.
        readConfig(environment.host.application)?.let { return it }
        val config = AdIdsResolver.config.scene(scene)
            ?: return Outcome.Failure(202, "${AdScene.describe(scene)} config not found")
        // When a row is stored, its caps override the file's loads, fills and shows. fromCache
        // tells which path was taken.
        val stored = dao().getSceneConfigByName(scene).firstOrNull()
        if (stored == null) {
            // The first time a scene is seen, the file's caps are stored and used unchanged.
            dao().upsertConfig(config)
            return Outcome.Success(LoadedConfig(config, false))
        }
        return Outcome.Success(LoadedConfig(config.copy(loads = stored.loads, fills = stored.fills, shows = stored.shows), true))
    }

    /** Reads the config file into AdIdsResolver once; a failed read is returned, and tried again on the next call. */
    fun readConfig(application: Application): Outcome.Failure<Nothing>? {
        // lastUpdate 0 means not read yet. It is set only after a successful parse, so after a
        // failure the next call reads again.
        if (AdIdsResolver.lastUpdate == 0L) {
            val json = runCatching {
                application.assets.open(CONFIG_FILE).bufferedReader().use { JSONObject(it.readText()) }
            }.getOrElse { return Outcome.Failure(200, "load config failed, $it") }
            AdIdsResolver.jsonConfig = json
            AdIdsResolver.config = AdConfigSet.from(json)
            // Ids sharing a name keep only the last one.
            AdIdsResolver.idConfigs = AdIdsResolver.config.ids.associateBy { it.name }
            AdIdsResolver.lastUpdate = System.currentTimeMillis()
        }
        return null
    }

    /** Starts each source the scene's ids use, once; fails only when none of them is ready. */
    suspend fun initSources(application: Application, settings: JSONObject, config: AdConfig, broadcast: Boolean): Outcome<Unit> {
        val sources = adSources
        // Skips ids missing from idConfigs and sources that are not registered. distinct means a
        // shared source is started once.
        val names = config.idNames.mapNotNull { AdIdsResolver.idConfigs[it]?.source }.distinct().filter { sources.containsKey(it) }
        val failures = names.filter { name ->
            if (name in initialized) return@filter false
            val source = sources.getValue(name)
            if (broadcast) AdEventBroadcaster.onSourceInitialize(source)
            val mark = TimeSource.Monotonic.markNow()
            val result = source.init(application, settings)
            if (broadcast) AdEventBroadcaster.onSourceInitialized(source, result, mark.elapsedNow())
            if (result is InitResult.Success) initialized.add(name)
            result is InitResult.Failure
        }
        // Fails only when every named source failed. With no names the result is success. For
        // example, 2 of 3 sources failing still succeeds.
        return if (names.isNotEmpty() && failures.size == names.size) {
            Outcome.Failure(201, "${AdScene.describe(config.scene)} sources init failed, $failures")
        } else Outcome.Success(Unit)
    }

    /** An id is refused once its loads, fills or shows of the last day reach the scene's caps (0 = none). */
    suspend fun checkIdConfig(scene: String, idConfig: AdIdConfig): Outcome<Unit> {
        // A scene with no stored row has no caps.
        val config = dao().getSceneConfigByName(scene).firstOrNull() ?: return Outcome.Success(Unit)
        val since = System.currentTimeMillis() - DAY
        val dao = dao()
        val reached = when {
            // Caps are checked in order: loads, fills, then shows. Only the first cap reached is
            // named, and a cap of 0 is skipped. For example, with a cap of 5 loads and 5 loads in
            // the last 86,400,000 ms, the id is refused.
            config.loads > 0 && dao.countLoadsSince(idConfig.id, since) >= config.loads -> "loads"
            config.fills > 0 && dao.countFillsSince(idConfig.id, since) >= config.fills -> "fills"
            config.shows > 0 && dao.countShowsSince(idConfig.id, since) >= config.shows -> "shows"
            else -> return Outcome.Success(Unit)
        }
        return Outcome.Failure(404, "${AdScene.describe(scene)} id(${idConfig.id}) reached max $reached")
    }
}
