package networks

import android.os.Looper
import android.widget.TextView
import app.ads.listener.AdIdsResolver
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.norvetra.light.led.light.tools.R
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import config.AdConfigSet
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the launcher, with the main scene's id on LevelPlay, the main screen renders the LevelPlay native ad. */
@RunWith(RobolectricTestRunner::class)
class NetworksMainAdTest {
    @Test
    fun mainScreenShowsTheLevelPlayNativeAd() {
        val text = RuntimeEnvironment.getApplication().assets.open("ad_config.json").bufferedReader().use { it.readText() }
        val json = JSONObject(text.replace("\"source\": \"plain\", \"type\": \"native\", \"unitId\": \"plain_main_native\"",
            "\"source\": \"ironsource\", \"type\": \"native\", \"unitId\": \"iron_main_native\""))
        AdIdsResolver.jsonConfig = json
        AdIdsResolver.config = AdConfigSet.from(json)
        AdIdsResolver.idConfigs = AdIdsResolver.config.ids.associateBy { it.name }
        AdIdsResolver.lastUpdate = System.currentTimeMillis()
        assertEquals("ironsource", AdIdsResolver.idConfigs.getValue("main_native").source)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val container = main.binding.layoutAd
        repeat(100) {
            if (container.childCount == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        val layout = container.getChildAt(0) as NativeAdLayout
        assertEquals("Ad", layout.findViewById<TextView>(R.id.a1m)!!.text.toString())
    }
}
