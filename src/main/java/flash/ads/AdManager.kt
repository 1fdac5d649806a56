package flash.ads

import admanager.AdManagerProvider
import adrequest.AdAction
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.listener.AdEventDispatcher
import app.ads.listener.RequestEventDispatcher
import app.ads.result.AdResult
import app.core.AppContext
import com.jallazo.item.ReadableAdItem
import v4.AdItem
import x4.LoadRequest

/** What the screens use: prepare a scene's ad ahead, then load it when it is to be shown. */
object AdManager {
    /**
     * One loader shared by all screens.
     */
    val loader = Loader()

    fun prepare(request: LoadRequest) {
        AdManagerProvider.instance.preloadAsync(request)
    }

    class Loader {
        /** Waits within the request's timeout for a cached ad of [adClass] for the scene. */
        suspend fun <T> load(adClass: Class<T>, request: LoadRequest, owner: LifecycleOwner): AdResult<T> {
            RequestEventDispatcher.onActionStart(request.scene, AdAction.Load)
            // Start of the wait, so the displayed report carries the wait time in ms.
            val start = System.currentTimeMillis()
            val result = AdManagerProvider.instance.waitForAd(adClass, request, owner)
            // Every result, failures included, goes to the request dispatcher; only a success is
            // reported as displayed.
            RequestEventDispatcher.onActionResult(request.scene, AdAction.Load, result)
            if (result is AdResult.AdSuccess) {
                AdEventDispatcher.onAdDisplayed(ReadableAdItem(result.value as AdItem), System.currentTimeMillis() - start)
            }
            @Suppress("UNCHECKED_CAST")
            return result as AdResult<T>
        }

        /** Prepares and loads the ad of a placement (a scene named by the screen). */
        suspend fun <T> loadPlacement(adClass: Class<T>, placement: String, owner: LifecycleOwner): AdResult<T> {
            // An owner that is not a Context falls back to the app context; the default 5000 ms
            // timeout applies.
            val request = LoadRequest(placement, owner as? Context ?: AppContext.context)
            // The preload starts first, so the following wait can be filled by it.
            prepare(request)
            return load(adClass, request, owner)
        }
    }
}
