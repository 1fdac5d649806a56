/*
 * When run, logs and calls AdSafeModeManager.onAppStartSuccess with the stored context.
 */
package com.kwai.network.core

import android.content.Context

internal class SafeModeTimeoutTask(private val context: Context) : Runnable {

    override fun run() {
        AdLog.debug("AdSafeModeManager", "time up release flag.")
        AdSafeModeManager.onAppStartSuccess(context)
    }
}
