package app.ads.listener

sealed class AdResult {
    /**
     * An empty message means nothing extra is logged.
     */
    class Success(val message: String = "") : AdResult()

    class Failure(val message: String) : AdResult() {
        /**
         * Logs show a failure as "Err(message)".
         */
        override fun toString(): String {
            return "Err($message)"
        }
    }
}
