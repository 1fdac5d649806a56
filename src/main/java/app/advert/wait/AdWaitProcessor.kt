/*
 * Waits for a cached ad for one scene and returns it only if the lifecycle owner still passes the
 * state check. A launched job re-tries the load on each cache tick while the scene is not loading,
 * until the request timeout. It then makes one last direct attempt and checks the lifecycle. The
 * job completes a CompletableDeferred that the caller awaits. Ad types that getCache writes into a
 * shared reference are reported with the final result.
 */
package app.advert.wait

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jallazo.item.ReadableAdItem
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.logging.Logger
import app.ads.listener.AdScene
import app.ads.listener.AdType
import v4.AdItem
import app.ads.result.AdResult
import app.ads.result.AdResult.AdFailure
import app.ads.result.AdResult.AdSuccess
import x4.AdsEnvironment
import x4.Cancellable
import x4.LoadRequest
import core.PreloadResult
import x4.SceneRegistry

/**
 * 等待广告
 */
class AdWaitProcessor(
    private val adRepository: AdsEnvironment
) {
    /**
     * Loads the scene and, on success, builds the item from the loaded value and the preload
     * record's first part. It records that item's types in the shared reference and returns the
     * item's own result. On failure the reference is left untouched, so it keeps any types from an
     * earlier success.
     */
    private suspend fun getCache(
        scene: String,
        adClass: Class<AdItem>,
        preAdRecord: PreloadResult?,
        types: Ref.ObjectRef<List<AdType>>
    ) : AdResult<*> {
        return when (val result = adRepository.load(scene)) {
            is AdSuccess -> {
                val item = adRepository.create(adClass, scene, result.value, preAdRecord?.first)
                types.element = item.types
                item.result
            }

            is AdFailure -> {
                result.cast()
            }
        }
    }

    /**
     * 获取广告
     * @param lifecycleOwner [LifecycleOwner] 可以监听生命周期的释放
     */
    suspend fun waitForAd(
        adClass: Class<AdItem>,
        cancellable: Cancellable,
        loadRequest: LoadRequest,
        lifecycleOwner: LifecycleOwner,
        minState: Lifecycle.State,
        preAdRecord: PreloadResult?
    ) : AdResult<*> {
        val scene = loadRequest.scene
        val types = Ref.ObjectRef<List<AdType>>()
        // Starts empty so the final report still has a list when no load ever succeeds.
        types.element = emptyList()
        val result = coroutineScope {
            val result = CompletableDeferred<AdResult<*>>()
            val job = launch {
                // 等待缓存结束（占位或有缓存)
                val mark = TimeSource.Monotonic.markNow()
                // 等待缓存
                var cache: AdResult<*>? = withTimeoutOrNull(loadRequest.timeout) {
                    // Each ticker emission re-checks the scene, and only ticks where the scene is
                    // not loading go on to try a load.
                    adRepository.adCache.ticker.combine(
                        SceneRegistry.loadingState(
                            scene
                        )
                    ) { _, isLoading ->
                        !isLoading
                    }.filter { it }
                        .mapNotNull {
                            // Failures become null and are dropped, so first() waits for the next
                            // non-loading tick; only a success ends the wait.
                            getCache(scene, adClass, preAdRecord, types) as? AdSuccess<*>
                        }.first()
                }

                val time = mark.elapsedNow()
                // Null here means the timeout expired before any tick produced a success.
                if (cache == null) {
                    Logger.tag("AdsProvider")
                    Logger.debug(AdScene.describe(scene)+" wait timeout $time, try to get cache")
                }
                // One direct attempt after the timeout; unlike the wait, this may return a
                // failure.
                if(cache == null) {
                    // 获取广告
                    cache = getCache(scene, adClass, preAdRecord, types)
                }
                // 获取广告结束后，判断当前生命周期是否活跃
                val callbackResult = when (val state = withState(scene, lifecycleOwner, minState)) {
                    is AdSuccess -> cache
                    is AdFailure -> state.cast()
                }
                // 不活跃直接将广告释放掉
                if (callbackResult is AdFailure && cache is AdSuccess<*>) {
                    // The lifecycle failure is returned instead of this ad, so the ad is handed
                    // back to the cache here.
                    adRepository.adCache.recycle(cache.value as AdItem)
                    Logger.tag("AdsProvider")
                    Logger.warn(AdScene.describe(scene)+", ad is recycled with $callbackResult")
                }
                // Completing the deferred releases the await in the enclosing scope.
                result.complete(callbackResult)
            }
            // The job is registered before awaiting, so the cancellable holds it for the whole
            // wait.
            cancellable.register(WaitHandle(job, lifecycleOwner, minState, result, scene))
            result.await()
        }
        // Reports the scene, the recorded types after filterTypes, and a success re-wrapped as
        // ReadableAdItem; failures are passed on recast.
        adRepository.reporter.reportGetAd(
            loadRequest.scene,
            adRepository.adCache.filterTypes(types.element),
            when (result) {
                is AdSuccess<*> -> AdSuccess(ReadableAdItem(result.value as AdItem))
                is AdFailure -> result.cast()
            }
        )
        return result
    }
}
