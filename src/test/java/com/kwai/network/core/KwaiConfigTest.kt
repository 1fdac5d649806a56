/*
 * Tests the switch-config path from JSON to behaviour. A switch model built from JSON is handed to
 * a job runnable, and the switch init task then loads it. The test reads the result back through
 * the config store, the permission-bit helper and an interstitial load that must be refused. A
 * second test checks how the parsers for switch items, log config and data-check rules handle
 * null, zero, missing and non-object input. The switch cache is a shared singleton, so it is
 * cleared after each test to keep one test's switches out of the next.
 */
package com.kwai.network.core

import androidx.activity.SdkJobRunnable
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.AdLoadConfig.AdLoadError
import com.kwai.network.library.crash.model.CrashRation
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap
import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KwaiConfigTest {
    @After
    fun clearSwitches() = SwitchConfigManager.instance.cache.clear()

    @Test
    fun aSwitchModelHandedOverIsKeptForTheConfigStore() {
        val app = RuntimeEnvironment.getApplication()
        // ServiceManager is initialised before any switch work, because the store lookup and the
        // service registration further down go through it.
        ServiceManager.init(app)
        // Holds three switch items with different value kinds: a digit string read as permission
        // bits, a boolean that turns interstitial loading off, and a nested object that parses to
        // a CrashRation.
        val items = JSONArray("""[{"key":"enable_device_info_permissions","value":"10000000100"},
            {"key":"enable_feature_interstitial","value":false},
            {"key":"crash_ration","value":{"rates":{"default":0.5}}}]""")
        val wrap = AllianceSwitchModel.SwitchItemWrap().apply {
            biz = "ad"
            // Each JSON entry becomes its own SwitchItemModel through parseJson, in array order.
            values = (0 until items.length()).map { AllianceSwitchModel.SwitchItemModel().apply { parseJson(items.getJSONObject(it)) } }
        }
        // The runnable hands the model over first, and the init task that follows is expected to
        // pick it up for the config store.
        SdkJobRunnable(AllianceSwitchModel().apply { data = listOf(wrap) }, 25).run()
        SwitchInitTask().init(app)
        val store = ServiceManager.get(ConfigStore::class.java)

        assertTrue(DeviceInfoPermissionSwitch.isPermissionBit10Enabled())
        assertTrue(DeviceInfoPermissionSwitch.isPermissionBit2Enabled())
        assertFalse(DeviceInfoPermissionSwitch.isPermissionBit9Enabled())
        // No reward switch was sent, so the store falls back to the supplied default of true.
        assertTrue(store.getBoolean(SwitchKeys.SWITCH_ENABLE_FEATURE_REWARD, true))
        // The crash_ration object comes back typed with its default rate of 0.5, and the 0.0 delta
        // demands an exact match.
        assertEquals(0.5, store.getObject(SwitchKeys.SWITCH_CRASH_RATE, CrashRation::class.java, CrashRation()).rates["default"]!!, 0.0)

        ServiceManager.register(InterstitialAdService::class.java, InterstitialManagerImpl())
        var error: AdLoadError? = null
        // Because enable_feature_interstitial is false, the load must end in onError with
        // FEATURE_DISABLE. If no callback fires, error stays null and assertSame fails.
        KwaiAdLoaderManagerImpl().buildInterstitialAdLoader(InterstitialAdConfig(object : AdConfig.LoadCallback {
            override fun onLoadStart() {}
            override fun onLoadSuccess(ad: AdLoadHandle) {}
            override fun onError(e: AdLoadError) { error = e }
        })).loadAd(InterstitialAdRequest("slot-1"))
        assertSame(AdLoadError.FEATURE_DISABLE, error)
    }

    @Test
    fun parsersReadNullsAsEmptyAndLeaveEmptyValuesOut() {
        val item = AllianceSwitchModel.SwitchItemModel()
        // A JSON null for ver reads as an empty version. On write-back the zero policy and the
        // empty version are both dropped, leaving only key and value.
        item.parseJson(JSONObject("""{"key":"k","policy":0,"ver":null,"value":3}"""))
        assertEquals("", item.version)
        assertEquals("""{"key":"k","value":3}""", item.toJson().toString())

        val log = ObiwanConfig.LogConfig()
        // A timeout of 0 counts as empty and is left out of toJson, while retryCount 2 is kept.
        log.parseJson(JSONObject("""{"retryCount":2,"timeout":0}"""))
        assertEquals("""{"retryCount":2}""", log.toJson().toString())

        // The built-in rules for knAdInfo use a check rate of 1.0 and cover exactly these five
        // rule names.
        val knAdInfoRules = DataCheckRules.rules.checkPointRules["knAdInfo"]!!
        assertEquals(1.0, knAdInfoRules.checkRate, 0.0)
        assertEquals(setOf("no_creative_id", "no_price", "no_video_url", "no_default_riaid", "no_track_info"), knAdInfoRules.ruleMap.keys)

        // Missing or non-object rule parts parse as empty maps, and the other parts still load.
        val partial = DataCheckRuleMap().apply { parseJson(JSONObject("""{"commonRules":1,"checkPoint":{"p":{"checkRate":0.5}}}""")) }
        assertEquals(0, partial.commonRules.size)
        assertEquals(0.5, partial.checkPointRules["p"]!!.checkRate, 0.0)
        assertEquals(0, partial.checkPointRules["p"]!!.ruleMap.size)
        // An empty object yields no checkpoint rules at all.
        assertEquals(0, DataCheckRuleMap().apply { parseJson(JSONObject("{}")) }.checkPointRules.size)
    }
}
