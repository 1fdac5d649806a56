package androidx.activity

import kotlin.jvm.internal.Lambda

/**
 * Holds the dispatcher strongly and calls its onBackPressed() each time it is invoked.
 */
class BackPressedForwarder(@JvmField val dispatcher: OnBackPressedDispatcher) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Each invoke runs a full back dispatch, so calling it twice presses back twice.
        dispatcher.onBackPressed()
    }
}
