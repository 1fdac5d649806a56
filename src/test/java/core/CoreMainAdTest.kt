package core

import android.os.Looper
import android.widget.TextView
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

/** From the launcher, with the main scene's id on the plain stand-in source, the main screen starts NativeAdLaunchJob: its ad container shows the ad view a source delivered. */
@RunWith(RobolectricTestRunner::class)
class CoreMainAdTest {
    @Test
    fun mainScreenShowsTheDeliveredAdAndLogsLoadAndShow() {
        val text = RuntimeEnvironment.getApplication().assets.open("ad_config.json").bufferedReader().use { it.readText() }
        AdIdsResolver.jsonConfig = JSONObject(text.replace(Regex("\"source\": \"\\w+\", (\"type\": \"native\", \"unitId\": )\"\\w+_main_native\""),
            "\"source\": \"plain\", $1\"plain_main_native\""))
        AdIdsResolver.config = AdConfigSet.from(AdIdsResolver.jsonConfig)
        AdIdsResolver.idConfigs = AdIdsResolver.config.ids.associateBy { it.name }
        AdIdsResolver.lastUpdate = System.currentTimeMillis()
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
        assertEquals("Ad", (container.getChildAt(0) as TextView).text)
        val lines = ShadowLog.getLogsForTag("AdsProvider").map { it.msg }
        listOf("onAdLoading AD from AdScene(ad_main_native)", "onSceneBidden AdScene(ad_main_native), bidden=true",
            "onAdLoaded AdItem.Native(source=plain", "onAdImpression AdItem.Native(source=plain").forEach { start ->
            assertTrue(start, lines.any { it.startsWith(start) })
        }
    }
}
