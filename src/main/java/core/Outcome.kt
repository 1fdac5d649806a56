package core

import app.ads.listener.AdIdsResolver
import app.ads.listener.AdType
import app.ads.result.AdResult
import config.AdConfig
import config.AdIdConfig

/**
 * Result of a preload step: a value, or a code and message with the task it failed on as payload.
 */
sealed class Outcome<out T> {
    class Success<out T>(val value: T) : Outcome<T>() {
        override fun toString() = "Success($value)"
    }

    class Failure<out T>(val code: Int, val payload: Any?, val message: String) : Outcome<T>() {
        constructor(code: Int, message: String) : this(code, null, message)

        fun cast(): Failure<Nothing> = Failure(code, payload, message)

        override fun toString() = "Failure($code, $message)"
    }
}

fun resolveSceneIds(config: AdConfig, type: AdType?): Outcome<List<AdIdConfig>> =
    when (val ids = AdIdsResolver.resolveIds(config, type)) {
        is AdResult.AdSuccess -> Outcome.Success(ids.value)
        is AdResult.AdFailure -> Outcome.Failure(ids.code, ids.message)
    }
