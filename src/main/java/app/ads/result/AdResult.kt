package app.ads.result

/**
 * Result of an ad step: the value on success, or a code and message on failure.
 */
sealed class AdResult<out T> {
    class AdSuccess<out T>(val value: T) : AdResult<T>() {
        override fun toString() = "AdSuccess($value)"
    }

    class AdFailure<out T>(val code: Int, val message: String) : AdResult<T>() {
        /** The same failure, for a result of another value type. */
        fun cast(): AdFailure<Nothing> = AdFailure(code, message)

        override fun toString() = "AdFailure($code, $message)"
    }
}
