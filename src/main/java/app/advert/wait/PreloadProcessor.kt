/*
 * Runs the preload pipeline for one ad scene. preloadAsync starts preloadScene on the sdk scope
 * and returns at once with a handle on its result. preloadScene passes an Outcome through these
 * steps: claim the scene's loading flag, wait for the environment, load the config, init the
 * sources, resolve the ids, skip the load if the cached eCPM already reaches the ceiling, and
 * filter the ids. It then reports a load event, runs bidding and releases the flag. A failure at
 * any step is cast through all the later ones.
 */
package app.advert.wait

import v4.AdItem as LoadedAd
import app.ads.listener.AdType
import app.ads.listener.RequestEventDispatcher
import core.resolveSceneIds
import app.ads.listener.AdScene.Companion.describe as sceneLabel
import engine.EventLogger.report as reportEvent
import app.storage.dao.AdLoader
import x4.LoadRequest as AdRequest
import core.AdsContext
import core.IdConfigComparator
import core.Outcome
import core.PreloadHandle
import core.PreloadResult
import core.PreloadTask
import core.SdkEnvironment
import core.sceneLoadingState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import config.AdIdConfig as IdConfig
import config.AdConfig as SceneConfig
import sirius.ads.SiriusAdReporter.Companion.newBaseJson as baseEventProperties
import app.logging.Logger
import kotlin.coroutines.resume
import kotlin.time.TimeSource

class PreloadProcessor(private val sdk: AdsContext) {

    /**
     * Pre-incremented in preloadScene, so the first track id is 1.
     */
    private var requestCounter = 0L

    /**
     * Sorts by descending price because the arguments are swapped: prices 2.0 and 5.0 come out as
     * 5.0, 2.0.
     */
    private class PriceComparator : Comparator<IdConfig> {
        override fun compare(o1: IdConfig, o2: IdConfig): Int = o2.price.compareTo(o1.price)
    }

    /**
     * Resolves the ids for the given type, or for the config's default type, then reads the value
     * of the best cached ad among them. Any failure or a null value gives -1.0, which is below any
     * target or ceiling of 0 or more.
     */
    fun getConfigEcpm(config: SceneConfig, type: AdType?): Double {
        val ids = resolveSceneIds(config, type ?: config.defaultAdType())
        val best: Outcome<LoadedAd> = when (ids) {
            is Outcome.Success -> sdk.adCache.best(config, ids.value).result
            is Outcome.Failure -> ids.cast()
        }
        val ecpm: Outcome<Double?> = when (best) {
            is Outcome.Success -> Outcome.Success(best.value.value)
            is Outcome.Failure -> best.cast()
        }
        val value = when (ecpm) {
            is Outcome.Success -> ecpm.value
            is Outcome.Failure -> null
        }
        return value ?: -1.0
    }

    /**
     * Each id must pass these checks in order: its source exists, the source supports the type,
     * the unitId is not empty, the source's cache is under its cap, and AdLoader.checkIdConfig
     * passes. Rejected ids are logged and recorded on the task. Survivors become task.candidates.
     */
    suspend fun filterIdConfig(task: PreloadTask): Outcome<PreloadTask> {
        val accepted = ArrayList<IdConfig>()
        for (idConfig in task.ids) {
            val cache = sdk.adCache
            val source = idConfig.source
            val type = AdType.from(idConfig.type)
            // Counts cached ads of the same source and type for the cap below: an admob rewarded
            // id with 3 cached is rejected with 402, but with 2 cached it passes.
            val cachedCount = cache.ads.count { it.adSource() == source && type == it.type }
            val sceneName = task.request.scene
            val adSource = sdk.sources[idConfig.source]
            val loadType = AdType.from(idConfig.type)
            val label = "${sceneLabel(sceneName)} id(${idConfig.id})"
            val checked: Outcome<Any?> = if (adSource == null) {
                Outcome.Failure(205, "not found source(${idConfig.source}), $label")
            } else if (!adSource.supports(loadType)) {
                Outcome.Failure(403, "cant load $loadType, $label")
            } else if (idConfig.unitId.isEmpty()) {
                Outcome.Failure(204, "unitId is empty, $label")
            } else {
                // キャッシュが上限に達したソースは除外
                val cacheFull = when (idConfig.source) {
                    "digital_turbine" -> cachedCount > 0
                    "max" -> loadType == AdType.Rewarded && cachedCount > 0
                    "admob" -> loadType == AdType.Rewarded && cachedCount >= 3
                    "unity_levelplay" -> loadType == AdType.Rewarded && cachedCount > 0
                    else -> false
                }
                if (cacheFull) {
                    Outcome.Failure(402, "max cache, $label")
                } else {
                    AdLoader.checkIdConfig(sceneName, idConfig)
                }
            }
            if (checked is Outcome.Failure) {
                Logger.tag("AdsProvider")
                Logger.debug("${task.describe()}, AD filtered, $checked")
                task.recordFailure(idConfig, checked)
            }
            if (checked is Outcome.Success) {
                accepted.add(idConfig)
            }
        }
        // candidates keep IdConfigComparator order. Both bidding strategies re-sort or regroup
        // them by price themselves.
        val sorted = accepted.sortedWith(IdConfigComparator)
        return if (sorted.isEmpty()) {
            // The task rides along as the failure payload, so preloadScene can still report its
            // config state.
            Outcome.Failure(303, task, "${task.describe()}, failed to load, all ids mismatch condition")
        } else {
            task.candidates = sorted
            Outcome.Success(task)
        }
    }

    /**
     * Strategy "max_ad_rate" bids one id at a time, and any other value bids by price group. Both
     * the bidding and bidden events fire, the second with the wall time in ms, which is also
     * stored on the task.
     */
    suspend fun launchBidding(task: PreloadTask): Outcome<PreloadTask> {
        val trackId = task.trackId
        val request = task.request
        val adConfig = task.config
        val strategy = adConfig.strategy
        RequestEventDispatcher.onSceneBidding(trackId, request, adConfig, task.candidates)
        val mark = TimeSource.Monotonic.markNow()
        val success = if (strategy == "max_ad_rate") loadAdRate(task) else loadAdSameBid(task)
        val bidElapsed = mark.elapsedNow()
        RequestEventDispatcher.onSceneBidden(trackId, request, success, bidElapsed.inWholeMilliseconds)
        task.bidDuration = bidElapsed
        return if (success) Outcome.Success(task) else Outcome.Failure(304, task, "${task.describe()}, all ids bid timeout")
    }

    /**
     * any() stops at the first id after which the win condition holds. loaded is never reset, so
     * once an earlier id has loaded, a later id that timed out still ends the loop if the cached
     * eCPM now meets targetEcpm.
     */
    suspend fun loadAdRate(task: PreloadTask): Boolean {
        val adConfig = task.config
        var loaded = false

        // 価格の高い順に並べる
        return task.candidates.sortedWith(PriceComparator()).any { idConfig ->
            // タイムアウトが1未満なら1に補正
            val result = withTimeoutOrNull(adConfig.timeout.coerceAtLeast(1L)) {
                // The timeout is in milliseconds, since this is the Long overload of
                // withTimeoutOrNull.
                preloadId(task, idConfig)
            }
            // Only a timeout gives null. A Failure returned by the load is neither counted as
            // loaded nor recorded here.
            if (result is Outcome.Success) {
                loaded = true
            }

            // A timeout is recorded as 405 against that id. The load itself stays in task.pending
            // and keeps running.
            if (result == null) {
                val failure: Outcome.Failure<LoadedAd> =
                    Outcome.Failure(405, "${task.describe()}, bid timeout, siriusAdId=${idConfig.id}")
                task.recordFailure(idConfig, failure)
                Logger.tag("AdsProvider")
                Logger.debug(failure.toString())
            }

            // 勝利条件判定
            loaded && getConfigEcpm(adConfig, task.adType) >= adConfig.targetEcpm
        }
    }

    /**
     * Ids with exactly equal prices bid together. Example: prices 5, 5, 3 make group 5 with two
     * ids loading at once, and group 3 is tried only if group 5 does not win.
     */
    suspend fun loadAdSameBid(task: PreloadTask): Boolean {
        val adConfig = task.config

        // 価格（Double値）でグループ化
        val bidGroups = task.candidates.groupBy { it.price }

        // 価格の高いグループから順に同時入札する
        return bidGroups.keys
            .sortedDescending()
            .mapNotNull { bidAmount -> bidGroups[bidAmount] }
            .any { group ->
                var loaded = false
                // coroutineScope returns only after every launched child has finished or timed
                // out, so loaded is read after all of them.
                coroutineScope {
                    for (idConfig in group) {
                        launch {
                            val result = withTimeoutOrNull(adConfig.timeout.coerceAtLeast(1L)) {
                                preloadId(task, idConfig)
                            }
                            if (result is Outcome.Success) {
                                loaded = true
                            }

                            if (result == null) {
                                val failure: Outcome.Failure<LoadedAd> =
                                    Outcome.Failure(405, "${task.describe()}, bid timeout, siriusAdId=${idConfig.id}")
                                task.recordFailure(idConfig, failure)
                                Logger.tag("AdsProvider")
                                Logger.debug(failure.toString())
                            }
                        }
                    }
                }

                // Same win condition as loadAdRate: something in this group loaded and the best
                // cached eCPM is at least targetEcpm.
                loaded && getConfigEcpm(adConfig, task.adType) >= adConfig.targetEcpm
            }
    }

    /**
     * Returns before any work is done. The deferred is completed with whatever preloadScene
     * returns.
     */
    fun preloadAsync(request: AdRequest): PreloadHandle {
        val deferred = CompletableDeferred<PreloadResult>()

        sdk.launch {
            deferred.complete(preloadScene(request))
        }

        return PreloadHandle(deferred)
    }

    /**
     * Marks the id as started and stores its load under the id, so a repeated id replaces the
     * earlier entry. The wait runs in its own sdk coroutine, so a timeout that cancels this caller
     * leaves the load and its Deferred alone. A resume on an already cancelled continuation is
     * ignored.
     */
    private suspend fun preloadId(task: PreloadTask, idConfig: IdConfig): Outcome<LoadedAd> {
        task.started.add(idConfig)
        task.pending[idConfig.id] = sdk.loadAsync(task, idConfig)
        return suspendCancellableCoroutine { continuation ->
            sdk.launch {
                // 読み込み結果を待って呼び出し元を再開する
                continuation.resume(task.pending.getValue(idConfig.id).await())
            }
        }
    }

    private suspend fun preloadScene(request: AdRequest): PreloadResult {
        val trackId = ++requestCounter
        val scene = request.scene
        val track = "track=$trackId"
        Logger.tag("AdsProvider")
        Logger.info("preload $track, ${sceneLabel(scene)}")

        // 同じシーンのプリロードは同時に一つだけ
        val claimed: Outcome<Unit> = if (sceneLoadingState(scene).compareAndSet(false, true)) {
            Outcome.Success(Unit)
        } else {
            // The flag was already true, so another preload of this scene is running. This call
            // does not touch the flag.
            Outcome.Failure(305, "${sceneLabel(scene)} is loading")
        }
        val environment: Outcome<SdkEnvironment> = when (claimed) {
            is Outcome.Success -> sdk.waitEnvironment()
            is Outcome.Failure -> claimed.cast()
        }
        val prepared: Outcome<PreloadTask> = when (environment) {
            is Outcome.Success -> {
                val loadedConfig = AdLoader.loadConfig(scene, environment.value)
                if (loadedConfig is Outcome.Success) {
                    Logger.tag("AdsProvider")
                    Logger.info("$track, load config, cache=${loadedConfig.value.fromCache}, ${loadedConfig.value.config}")
                }
                when (loadedConfig) {
                    is Outcome.Success -> Outcome.Success(
                        PreloadTask(trackId, request, loadedConfig.value.config, loadedConfig.value.fromCache)
                    )
                    is Outcome.Failure -> loadedConfig.cast()
                }
            }
            is Outcome.Failure -> environment.cast()
        }
        // The sources are initialised with the environment current at this moment. A failure is
        // rewrapped so that it carries the task as payload.
        val initialized: Outcome<PreloadTask> = when (prepared) {
            is Outcome.Success -> {
                val task = prepared.value
                val current = sdk.currentEnvironment()
                val sourcesReady: Outcome<Unit> = when (current) {
                    is Outcome.Success -> AdLoader.initSources(
                        current.value.host.application, sdk.settings, task.config, true
                    )
                    is Outcome.Failure -> current.cast()
                }
                val withTask: Outcome<PreloadTask> = when (sourcesReady) {
                    is Outcome.Success -> Outcome.Success(task)
                    is Outcome.Failure -> sourcesReady.cast()
                }
                when (withTask) {
                    is Outcome.Success -> withTask
                    is Outcome.Failure -> Outcome.Failure(withTask.code, task, withTask.message)
                }
            }
            is Outcome.Failure -> prepared.cast()
        }
        val resolved: Outcome<PreloadTask> = when (initialized) {
            is Outcome.Success -> {
                val task = initialized.value
                // The failure is rewrapped with the task as payload for the load event below.
                val ids: Outcome<List<IdConfig>> = when (val found = resolveSceneIds(task.config, task.adType)) {
                    is Outcome.Success -> found
                    is Outcome.Failure -> Outcome.Failure(found.code, task, found.message)
                }
                when (ids) {
                    is Outcome.Success -> {
                        task.ids = ids.value
                        Outcome.Success(task)
                    }
                    is Outcome.Failure -> ids.cast()
                }
            }
            is Outcome.Failure -> initialized.cast()
        }
        val worthLoading: Outcome<PreloadTask> = when (resolved) {
            is Outcome.Success -> {
                val task = resolved.value
                val sceneConfig = task.config
                val ecpm = getConfigEcpm(sceneConfig, task.adType)
                val ceiling = sceneConfig.ecpmCeiling
                // The load goes ahead only below the ceiling. Example: cached 4.0 with ceiling 5.0
                // continues, while 5.0 gives 301. With no cached ad, -1.0 passes any ceiling above
                // -1.0.
                if (ecpm < ceiling) {
                    Outcome.Success(task)
                } else {
                    Outcome.Failure(301, task, "${task.describe()}, drop load, already ecpm $ecpm >= $ceiling")
                }
            }
            is Outcome.Failure -> resolved.cast()
        }
        val filtered: Outcome<PreloadTask> = when (worthLoading) {
            is Outcome.Success -> filterIdConfig(worthLoading.value)
            is Outcome.Failure -> worthLoading.cast()
        }

        // Reported once per preload whatever the outcome. load_flag is "true" or "false_" plus the
        // code, e.g. "false_303".
        val properties = baseEventProperties()
        properties.put("#sirius_ad_scene", scene)
        properties.put(
            "#sirius_ad_load_flag",
            when (filtered) {
                is Outcome.Success -> "true"
                is Outcome.Failure -> "false_${filtered.code}"
            }
        )
        // Failures from before the task was built (305, environment, config) have no task payload,
        // so the config state becomes "fail". "ready" means the config came from cache.
        val filteredTask = when (filtered) {
            is Outcome.Success -> filtered.value
            is Outcome.Failure -> filtered.payload as? PreloadTask
        }
        properties.put(
            "#sirius_ad_config_state",
            if (filteredTask == null) "fail" else if (filteredTask.fromCache) "ready" else "success"
        )
        reportEvent("#SiriusAdLoadAd", properties)

        val bidding: Outcome<PreloadTask> = when (filtered) {
            is Outcome.Success -> launchBidding(filtered.value)
            is Outcome.Failure -> filtered.cast()
        }

        // Only the call that set the flag clears it, after bidding. A 305 call never releases the
        // flag held by the running preload.
        if (claimed is Outcome.Success) {
            sceneLoadingState(scene).value = false
        }
        val task = when (bidding) {
            is Outcome.Success -> bidding.value
            is Outcome.Failure -> bidding.payload as? PreloadTask
        }
        // Runs in the background, waiting for every load started, including ones whose bid timed
        // out, before logging the task summary. preloadScene does not wait for it.
        if (task != null) {
            sdk.launch {
                // 読み込み中のIDの結果を待つ
                task.pending.values.forEach { it.await() }
                Logger.tag("AdsProvider")
                Logger.info("$track, ${task.describe()}")
            }
        }
        // Null when no task was built.
        val type = task?.adType
        val result: Outcome<Unit> = when (bidding) {
            is Outcome.Success -> Outcome.Success(Unit)
            is Outcome.Failure -> bidding.cast()
        }
        // Only the ad type and a Unit outcome leave this method. The task itself is dropped.
        return PreloadResult(type, result)
    }
}
