package androidx.activity

import kotlin.jvm.internal.Lambda

/**
 * Holds the dispatcher strongly. It called the dispatcher's private enabled-state update, which the
 * served dispatcher has no public counterpart of, so invoking this does nothing.
 */
class EnabledChangedCallback(@JvmField val dispatcher: OnBackPressedDispatcher) : Lambda<Unit>(0), () -> Unit {
    /**
     * A caller that expects invoking this to change any state gets no change from it.
     */
    override fun invoke() {
    }
}
