package androidx.activity

/**
 * Adds a required back-press dispatcher to what androidx.lifecycle.LifecycleOwner declares.
 */
interface q_2 : androidx.lifecycle.LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
