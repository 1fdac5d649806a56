package core

import android.os.Looper
import android.widget.TextView
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.norvetra.light.led.light.tools.R
import admanager.AdManagerProvider
import app.ads.listener.AdIdsResolver
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import config.AdConfigSet
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The splash preloads the main screen's ad; the main screen's NativeAdLaunchJob takes it from the cache and shows it. */
@RunWith(RobolectricTestRunner::class)
class CoreMainAdTest {
    @Test
    fun mainScreenShowsTheAdTheSplashPreloadedAndLogsLoadAndShow() {
        AdIdsResolver.lastUpdate = 0
        val cache = AdManagerProvider.instance.context.adCache
        // Empties the shared cache of ads left by earlier tests, so the first ad to appear is the
        // splash's preload.
        cache.run { ads.forEach { take(it) } }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The preload runs on the ad code's threads: waited for on the cache's ticker, in real time.
        val preloaded = runBlocking { withTimeout(60_000) { cache.ticker.mapNotNull { cache.ads.firstOrNull() }.first() } }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val container = main.binding.layoutAd
        // The looper's clock, which times the wait, moves no faster than the real time the ad threads run in.
        repeat(2000) {
            // Up to 2000 rounds of 10 ms, about 20 seconds, stopping as soon as the ad view is
            // added.
            if (container.childCount == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
        }
        // The shown view must carry the test ad's text.
        assertEquals("Ad", (container.getChildAt(0) as NativeAdLayout).findViewById<TextView>(R.id.a1m)!!.text.toString())
        val lines = ShadowLog.getLogsForTag("AdsProvider").map { it.msg }
        listOf("onAdLoading AD from AdScene(ad_main_native)", "onSceneBidden AdScene(ad_main_native), bidden=true",
            "onAdLoaded AdItem.Native(source=ironsource").forEach { start ->
            assertTrue(start, lines.any { it.startsWith(start) })
        }
        // The impression must carry the preloaded ad's load info, so the ad shown is the cached
        // one, not a fresh load.
        assertTrue(lines.any { it.startsWith("onAdImpression AdItem.Native") && it.endsWith("loadInfo=${preloaded.loadInfo()}") })
    }
}
