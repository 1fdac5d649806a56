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

/** From the launcher, the main screen starts NativeAdLaunchJob: its ad container shows the ad view a source delivered. */
@RunWith(RobolectricTestRunner::class)
class CoreMainAdTest {
    @Test
    fun mainScreenShowsTheDeliveredAdAndLogsLoadAndShow() {
        AdIdsResolver.lastUpdate = 0
        AdManagerProvider.instance.context.adCache.run { ads.forEach { take(it) } }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val container = main.binding.layoutAd
        repeat(100) {
            if (container.childCount == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertEquals("Ad", (container.getChildAt(0) as NativeAdLayout).findViewById<TextView>(R.id.a1m)!!.text.toString())
        val lines = ShadowLog.getLogsForTag("AdsProvider").map { it.msg }
        listOf("onAdLoading AD from AdScene(ad_main_native)", "onSceneBidden AdScene(ad_main_native), bidden=true",
            "onAdLoaded AdItem.Native(source=ironsource", "onAdImpression AdItem.Native(source=ironsource").forEach { start ->
            assertTrue(start, lines.any { it.startsWith(start) })
        }
    }
}
