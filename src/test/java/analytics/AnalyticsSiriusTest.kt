/*
 * Runs the Sirius analytics client end to end against a local RecordingServer under Robolectric;
 * init requests, reported events and ad events go out over HTTP and are read back from the
 * recorded request bodies. setUp points SendHandler at the server, removes the send delay and lets
 * the app's own client start finish. It also drains the send handler, empties the event store,
 * resets SiriusInitializer and clears the recorded requests, so each test starts from an empty
 * queue. Helpers build fake AdItems, run initialization off the main thread while pumping the main
 * looper, and poll recorded /events bodies for an event by name. The server sits in the companion
 * and is shared by every test in the class.
 */
package analytics

import android.os.Looper
import app.ads.listener.AdIdsResolver
import com.norvetra.light.led.light.tools.App
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdLoadInfo
import app.ads.listener.InitResult
import app.ads.listener.AdType
import config.AdIdConfig
import handler.SaveHandler
import handler.SendHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RecordingServer
import sirius.ads.SiriusAdReporter
import sirius.ads.SiriusInitializer
import v4.AdItem

@RunWith(RobolectricTestRunner::class)
class AnalyticsSiriusTest {
    companion object {
        val server = RecordingServer()
    }

    private val application = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        SendHandler.serverUrl = server.url()
        SaveHandler.sendDelayMillis = 0
        // Lets the app's own start of the client end, and drops the events earlier tests left unsent.
        repeat(500) { if (application.sirius.isActive) idle() }
        // Posts a marker onto the send handler and waits for it, so every send already queued
        // there has run before the store is cleared.
        CountDownLatch(1).run { SiriusClient.Holder.INSTANCE.sendHandler.post { countDown() }; await() }
        SiriusClient.Holder.INSTANCE.store.removeUpTo(Long.MAX_VALUE)
        // Cleared so that the next initialize() performs a real init instead of returning at once.
        SiriusInitializer.initialized = false
        server.requests.clear()
        server.status = 200
    }

    /**
     * Builds a fake ad of the given style and value whose load timestamp lies ageMs in the past,
     * which feeds the cache-age part of ad reports.
     */
    private fun item(style: AdType, value: Double, ageMs: Long) = object : AdItem {
        val info = AdLoadInfo("main", AdIdConfig("n", "sid", "admob", style.style, "unit"))
            .apply { timestamp = System.currentTimeMillis() - ageMs }
        override val type = style
        override val value = value
        override fun loadInfo() = info
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun initialize(token: String = "token"): InitResult {
        // Initialization runs on Dispatchers.IO so this thread stays free to idle the main looper
        // between checks. Up to 500 rounds of at least 10 ms each are tried before the test fails.
        val result = GlobalScope.async(Dispatchers.IO) {
            SiriusInitializer.initialize(engine.SdkConfig(RuntimeEnvironment.getApplication(), token, "gp"))
        }
        repeat(500) {
            if (result.isCompleted) return result.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("init did not finish")
    }

    private fun idle() {
        // Advances the main looper by 100 ms of looper time, then sleeps 10 ms of real time so
        // background threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    /**
     * Scans every recorded /events post, each a JSON body with an events array, and returns the
     * properties of the first event with this name. It polls for up to 500 idle rounds.
     */
    private fun awaitEvent(name: String): JSONObject {
        repeat(500) {
            for (request in server.requests.filter { it.path == "/events" }) {
                val events = JSONObject(request.body).getJSONArray("events")
                for (i in 0 until events.length()) {
                    val event = events.getJSONObject(i)
                    if (event.getString("#event_name") == name) return event.getJSONObject("properties")
                }
            }
            idle()
        }
        fail("no event $name")
        // Kotlin treats fail as returning normally, so this throw supplies the ending the
        // JSONObject return type needs.
        throw AssertionError()
    }

    @Test
    fun reportedEventReachesServerWithCommonProperties() {
        assertTrue(initialize() is InitResult.Success)
        // The init request body must carry the token under access_token.
        assertTrue(server.requests.single { it.path == "/init" }.body.contains("\"access_token\":\"token\""))
        val zone = java.util.TimeZone.getDefault()
        // Pacific/Marquesas has a half-hour offset, so the expected #time_zones value includes
        // GMT-9:30. The default zone is restored in finally so that later tests keep the real
        // zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Pacific/Marquesas"))
        try {
            assertTrue(SiriusClient.Holder.INSTANCE.reportEvent("open_screen", JSONObject().put("screen", "main")))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
        val props = awaitEvent("open_screen")
        // Alongside the caller's screen property, the event carries the channel passed to
        // SdkConfig (gp) and the app platform and version fields.
        assertEquals("Pacific/Marquesas,GMT-9:30", props.getString("#time_zones"))
        assertEquals("main", props.getString("screen"))
        assertEquals("gp", props.getString("#channel"))
        assertEquals("android", props.getString("#app_platform"))
        assertEquals("1", props.getString("#app_version"))
        assertEquals("1.0", props.getString("#app_version_name"))
    }

    @Test
    fun mainScreenAdReachesTheServerThroughTheClientTheAppStarted() {
        // Starts the launcher, then the MainActivity it launched, and waits for the load, get and
        // show ad events that the app reports on its own.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        listOf("#SiriusAdLoadAd", "#SiriusAdGetAd", "#SiriusAdShow").forEach { awaitEvent(it) }
    }

    @Test
    fun anEmptyTokenFailsTheInitAndIsLogged() {
        // An empty sirius_access_token in the resolved config makes the app's start of Sirius
        // fail, and the failure is expected in the AdsProvider log.
        AdIdsResolver.jsonConfig.getJSONObject("settings").put("sirius_access_token", "")
        runBlocking { withTimeout(5000) { application.startSirius().join() } }
        AdIdsResolver.lastUpdate = 0
        assertTrue(ShadowLog.getLogsForTag("AdsProvider").any { it.msg == "SiriusEngine init failed, -1, access token is empty" })
    }

    @Test
    fun adEventReachesServerWithItsProperties() {
        initialize()
        // The reporter is removed from both listener lists in finally, so it cannot report events
        // from later tests.
        val reporter = SiriusAdReporter()
        try {
            AdEventDispatcher.onAdClicked(item(AdType.Native, 1.5, 0))
        } finally {
            AdEventDispatcher.listeners.remove(reporter)
            app.ads.listener.AdEventBroadcaster.listeners.remove(reporter)
        }
        val props = awaitEvent("#SiriusAdClick")
        // The click carries the scene from the item's load info, plus an ad-object JSON holding
        // the sid and style from its AdIdConfig.
        assertEquals("4", props.getString("#sirius_ad_sdk_version"))
        assertEquals("main", props.getString("#sirius_ad_scene"))
        val ad = JSONObject(props.getString("#sirius_ad_obj"))
        assertEquals("sid", ad.getString("sirius_ad_id"))
        assertEquals("native", ad.getString("ad_style"))
    }

    @Test
    fun getAdReportCarriesCacheMapPerStyle() {
        initialize()
        // The cache holds three items: two native ones (2.0 aged 5000 ms and a fresh 3.0) and one
        // banner. The failure code 304 is expected back as fail_304.
        SiriusAdReporter.reportGetAd("main",
            arrayListOf(item(AdType.Native, 2.0, 5000), item(AdType.Banner, 1.0, 0), item(AdType.Native, 3.0, 0)),
            app.ads.result.AdResult.AdFailure<Any>(304, "none"))
        val props = awaitEvent("#SiriusAdGetAd")
        assertEquals("fail_304", props.getString("#sirius_ad_get_result"))
        val cache = JSONObject(props.getString("#sirius_ad_cache"))
        // A style's cache entries are comma-separated. Each starts with admob_admob_<value>_ and
        // ends with its age in ms after the last underscore, so the first native entry is the 2.0
        // item, aged at least 5000 ms.
        val native = cache.getString("native").split(",")
        assertEquals(2, native.size)
        assertTrue(native[0].startsWith("admob_admob_2.0_") && native[0].substringAfterLast('_').toLong() >= 5000)
        assertTrue(cache.getString("banner").startsWith("admob_admob_1.0_"))
    }

    @Test
    fun failedInitIsRetriedAndRepeatInitReturnsAtOnce() {
        // An empty token fails with the message -1_access token is empty. With status 500 the
        // message is the status and the response body joined by an underscore: 500_{}.
        assertEquals("-1_access token is empty", (initialize("") as InitResult.Failure).message)
        server.status = 500
        assertEquals("500_{}", (initialize() as InitResult.Failure).message)
        // After the server failure the client stays in state 2. In that state reportEvent still
        // returns true, but nothing is posted to /events within 200 ms.
        assertEquals(2, SiriusClient.Holder.INSTANCE.state)
        assertTrue(SiriusClient.Holder.INSTANCE.reportEvent("kept", JSONObject()))
        Thread.sleep(200)
        assertTrue(server.requests.none { it.path == "/events" })
        server.status = 200
        // Once init succeeds the held event is sent, and a further successful init must not issue
        // another /init request.
        assertTrue(initialize() is InitResult.Success)
        awaitEvent("kept")
        val inits = server.requests.count { it.path == "/init" }
        assertTrue(initialize() is InitResult.Success)
        assertEquals(inits, server.requests.count { it.path == "/init" })
    }
}
