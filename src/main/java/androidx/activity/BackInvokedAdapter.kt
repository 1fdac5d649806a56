package androidx.activity

import android.window.OnBackInvokedCallback

/**
 * Adapts a Kotlin function to the platform callback, running it on every back invocation.
 */
class BackInvokedAdapter(@JvmField val a: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        a.invoke()
    }
}
