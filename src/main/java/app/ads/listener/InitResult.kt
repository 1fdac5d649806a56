/*
 * Initialization outcome: success with an optional message, or a failure printed as Err(message).
 */
package app.ads.listener

sealed class InitResult {
    class Success(val message: String = "") : InitResult()

    class Failure(val message: String) : InitResult() {
        override fun toString(): String {
            return "Err($message)"
        }
    }
}
