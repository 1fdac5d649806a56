package com.norvetra.light.led.light.tools.ui

import admanager.AdManagerProvider
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import flash.ads.PreLoadAdCoroutine
import kotlinx.coroutines.launch

/**
 * The splash: not a BaseActivity, so OpenAdsWatcher leaves it in front. It preloads the main screen's ad on the ad
 * code's scope, then goes on to the main screen on a fresh start; brought back by OpenAdsWatcher over the task's
 * screens, it only closes, so the user is back on the screen they left.
 */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManagerProvider.instance.context.launch { PreLoadAdCoroutine("ad_main_native").preLoadAd() }
        if (isTaskRoot) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
