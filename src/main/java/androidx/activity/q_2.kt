package androidx.activity

/**
 * Adds a required back-press dispatcher to what androidx.lifecycle.o declares.
 */
interface q_2 : androidx.lifecycle.o {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
