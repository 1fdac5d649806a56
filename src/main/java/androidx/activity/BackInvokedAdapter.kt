/*
 * Wraps a Kotlin lambda as an OnBackInvokedCallback and runs it on each back invocation.
 */
package androidx.activity

import android.window.OnBackInvokedCallback

class BackInvokedAdapter(@JvmField val action: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        action.invoke()
    }
}
