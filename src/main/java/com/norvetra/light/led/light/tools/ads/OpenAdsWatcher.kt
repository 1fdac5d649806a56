/*
 * Registers itself with the process lifecycle when constructed and, each time onStart fires,
 * decides whether to bring up the launcher screen. onStart checks the tracked activity stack for
 * living activities that either are not BaseActivity or carry SkipSplash. If there is none, it
 * starts LauncherActivity from the first living activity. Otherwise it only logs.
 */
package com.norvetra.light.led.light.tools.ads

import activitytracker.ActivityStack
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.main.SkipSplash
import com.norvetra.light.led.light.tools.ui.BaseActivity
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import app.logging.Logger

class OpenAdsWatcher : DefaultLifecycleObserver {

    init {
        val viewLifecycleOwner = ProcessLifecycleOwner.get()
        // Each new instance subscribes itself here, so creating two instances would make onStart
        // run twice per start.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // an alive activity outside BaseActivity, or one marked with SkipSplash, is already in front
        val hasSplash = ActivityStack.activities
            .mapNotNull { ref -> ref.get()?.takeIf { !it.isDestroyed } }
            .any { it !is BaseActivity || it.javaClass.getAnnotation(SkipSplash::class.java) != null }
        if (!hasSplash) {
            Logger.tag("AdsProvider")
            Logger.logd("goto splash")
            // When every tracked activity is gone or destroyed, this is null and nothing is
            // started.
            val activity = ActivityStack.activities.firstNotNullOfOrNull { ref -> ref.get()?.takeIf { !it.isDestroyed } }
            activity?.let {
                val intent = Intent(it, LauncherActivity::class.java)
                intent.run(it::startActivity)
            }
        } else {
            Logger.tag("AdsProvider")
            Logger.logi("not to splash, ad is already or showing")
        }
    }
}
