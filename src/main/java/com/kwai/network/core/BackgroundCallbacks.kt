/*
 * Lifecycle callbacks that count the activities between start and stop; only the started and
 * stopped events change anything, and the others are ignored.
 */
package com.kwai.network.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Calls onBackground when the last started activity stops.
 */
class BackgroundCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Replaceable hook; by default it does nothing.
     */
    var onBackground: () -> Unit = {}
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        // The count is decremented before the comparison, so with two started activities the first
        // stop leaves 1, and only the second stop calls onBackground.
        if (--started == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
