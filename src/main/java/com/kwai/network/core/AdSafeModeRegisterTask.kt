/*
 * When run, registers BackgroundCallbacks on the application; on a background event it calls
 * AdSafeModeManager.onAppStartSuccess and then unregisters the callbacks, so later background
 * events are not reported.
 */
package com.kwai.network.core

import android.app.Application
import android.content.Context

internal class AdSafeModeRegisterTask(
    private val application: Application,
    private val context: Context
) : Runnable {

    override fun run() {
        AdLog.debug("AdSafeModeManager", "registerActivityLifecycleCallbacks")
        val callbacks = BackgroundCallbacks()
        callbacks.onBackground = {
            AdLog.debug("AdSafeModeManager", "appBackGround release flag.")
            AdSafeModeManager.onAppStartSuccess(context)
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
        application.registerActivityLifecycleCallbacks(callbacks)
    }
}
