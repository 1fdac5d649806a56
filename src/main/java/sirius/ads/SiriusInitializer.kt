/*
 * Initializes the Sirius analytics client and turns its callback-based startup into a suspend
 * call. initialize first checks the cached flag and broadcasts the start. It then validates the
 * config, posts the client's initialization to the main handler and suspends until InitCallback
 * resumes it. Finally it broadcasts the result together with the monotonic elapsed time. Only a
 * success callback sets initialized, so a failed attempt can be retried.
 */
package sirius.ads

import android.text.TextUtils
import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdNetwork
import app.ads.listener.InitResult
import analytics.SiriusClient
import callback.SdkCallback
import engine.SdkConfig
import org.json.JSONObject
import app.handler.MainHandler
import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.TimeSource

internal object SiriusInitializer {

    var initialized = false

    // 初始化
    suspend fun initialize(
        config: SdkConfig
    ) : InitResult {
        // A cached success returns at once without broadcasting any init events.
        if (initialized) {
            return InitResult.Success()
        }
        AdEventBroadcaster.onInitialize(AdNetwork.Sirius)
        val now = TimeSource.Monotonic.markNow()
        val result = suspendCoroutine<InitResult> {
            val callback = InitCallback(it)
            val client = SiriusClient.Holder.INSTANCE
            // Validation failures resume the continuation synchronously with code -1, giving for
            // example -1_channel is empty, and they skip the main-thread post.
            if (config.application == null) {
                callback.onFailure(-1, "application is null")
                return@suspendCoroutine
            }
            if (TextUtils.isEmpty(config.accessToken)) {
                callback.onFailure(-1, "access token is empty")
                return@suspendCoroutine
            }
            if (TextUtils.isEmpty(config.channel)) {
                callback.onFailure(-1, "channel is empty")
                return@suspendCoroutine
            }
            MainHandler.getInstance().handler.post {
                client.initialize(config, callback)
            }
        }
        val elapsed = now.elapsedNow()
        AdEventBroadcaster.onInitialized(AdNetwork.Sirius, result, elapsed)
        return result
    }

    /**
     * The continuation must be resumed exactly once; a second resume throws IllegalStateException.
     */
    class InitCallback(
        val cont: Continuation<InitResult>
    ) : SdkCallback {
        override fun onSuccess(res: JSONObject) {
            Logger.tag("AdsProvider")
            Logger.info("SiriusEngine init success, $res")
            initialized = true
            cont.resume(InitResult.Success())
        }

        override fun onFailure(code: Int, msg: String) {
            Logger.tag("AdsProvider")
            Logger.info("SiriusEngine init failed, $code, $msg")
            cont.resume(InitResult.Failure(code.toString() + "_" + msg))
        }
    }
}
