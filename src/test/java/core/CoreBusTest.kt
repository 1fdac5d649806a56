/*
 * Registers two recorders on each of three global listener lists, those of AdEventDispatcher,
 * AdEventBroadcaster and RequestEventDispatcher. It fires one event of several kinds through them,
 * then checks the order each listener saw them in and the lines logged under the AdsProvider tag.
 * Recorder implements all three listener interfaces and appends "name:event" to one shared list,
 * so a single list records delivery across every bus. The lists are static, so tearDown removes
 * the recorders again. A second test checks that Logger writes formatted messages under the tag it
 * was given.
 */
package core

import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdEventListener
import app.ads.listener.AdInitListener
import app.ads.listener.AdLoadInfo
import app.ads.listener.AdNetwork
import app.ads.listener.InitResult
import app.ads.listener.PaidAdEvent
import app.ads.listener.RequestEventDispatcher
import app.ads.listener.RequestEventListener
import adrequest.AdAction
import app.logging.Logger
import cache.DropReason
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.jallazo.item.ReadableAdItem
import com.jallazo.source.NativeLayouts
import com.jallazo.source.ironsource.IronNative
import config.AdConfig
import config.AdIdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import v4.AdItem
import v4.AdStatus
import x4.LoadRequest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The three ad event buses deliver each event to every listener; AdEventLogger prints them. */
@RunWith(RobolectricTestRunner::class)
class CoreBusTest {
    private val seen = ArrayList<String>()
    /**
     * An ad item built from library objects without loading anything, so events carry a real
     * AdItem whose load info names the scene ad_main_native.
     */
    private val ad = IronNative(AdLoadInfo("ad_main_native", AdIdConfig("n", "1", "ironsource", "native", "u")), NativeLayouts,
        LevelPlayNativeAd("u"), AdInfo("ironSource", 0.001, "u"))

    /**
     * Being inner lets see() write to the test's list; the short event names here must match the
     * expected list further down.
     */
    private inner class Recorder(val name: String) : AdEventListener, AdInitListener, RequestEventListener {
        private fun see(event: String) { seen += "$name:$event" }
        override fun onAdLoadResult(loadInfo: AdLoadInfo, result: app.ads.result.AdResult.AdFailure<*>?, consumed: Long) = see("loadResult")
        override fun onAdImpression(item: AdItem) = see("impression")
        override fun onAdPaid(adPaid: PaidAdEvent) = see("paid")
        override fun onAdClicked(item: AdItem) = see("clicked")
        override fun onAdDropped(item: AdItem, drop: DropReason) = see("dropped")
        override fun onAdStatusChanged(status: AdStatus) = see("status")
        override fun onAdShowResult(item: AdItem, result: app.ads.result.AdResult.AdFailure<*>?) = see("showResult")
        override fun onAdDisplayed(adItem: ReadableAdItem?, delay: Long) = see("displayed")
        override fun onAdClosed(item: AdItem) = see("closed")
        override fun onAdRequested(loadInfo: AdLoadInfo?) = see("requested")
        override fun onInitialize(network: AdNetwork) = see("init")
        override fun onSourceInitialize(source: source.AdSource) = see("sourceInit")
        override fun onInitialized(network: AdNetwork, result: InitResult, elapsed: Duration) = see("initialized")
        override fun onSourceInitialized(source: source.AdSource, result: InitResult, elapsed: Duration) = see("sourceInitialized")
        override fun onSceneBidden(trackId: Long, request: LoadRequest, bidden: Boolean, elapsed: Long) = see("sceneBidden")
        override fun onSceneBidding(trackId: Long, request: LoadRequest, config: AdConfig, ids: List<AdIdConfig>) = see("sceneBidding")
        override fun onActionResult(scene: String, action: AdAction, result: app.ads.result.AdResult<*>) = see("actionResult")
        override fun onActionStart(scene: String, action: AdAction?) = see("actionStart")
    }

    /**
     * With two recorders every event must appear twice, a before b, which matches the order they
     * were registered in.
     */
    private val recorders = listOf(Recorder("a"), Recorder("b"))

    @After
    fun tearDown() {
        // All three lists are cleared of both recorders, so later tests in the same process
        // receive no calls from them.
        recorders.forEach { AdEventDispatcher.listeners.remove(it); AdEventBroadcaster.listeners.remove(it); RequestEventDispatcher.listeners.remove(it) }
    }

    @Test
    fun everyEventReachesEveryListenerAndIsLogged() {
        recorders.forEach { AdEventDispatcher.listeners.add(it); AdEventBroadcaster.listeners.add(it); RequestEventDispatcher.listeners.add(it) }
        // LoadRequest takes an application context, supplied by Robolectric.
        val request = LoadRequest("ad_main_native", org.robolectric.RuntimeEnvironment.getApplication())
        AdEventDispatcher.onAdRequested(ad.loadInfo())
        AdEventDispatcher.onAdDisplayed(ReadableAdItem(ad), 12)
        AdEventDispatcher.onAdImpression(ad)
        AdEventDispatcher.onAdClicked(ad)
        AdEventDispatcher.onAdClosed(ad)
        AdEventDispatcher.onAdLoadResult(ad.loadInfo(), app.ads.result.AdResult.AdFailure<Nothing>(401, "no fill"), 3)
        AdEventBroadcaster.onInitialize(AdNetwork.Sirius)
        AdEventBroadcaster.onInitialized(AdNetwork.Sirius, InitResult.Failure("timeout"), 5.milliseconds)
        RequestEventDispatcher.onActionStart("ad_main_native", AdAction.Load)
        RequestEventDispatcher.onSceneBidding(1, request, AdConfig("ad_main_native"), emptyList())

        val events = listOf("requested", "displayed", "impression", "clicked", "closed", "loadResult",
            "init", "initialized", "actionStart", "sceneBidding")
        // The expected list interleaves per event: a:requested, b:requested, a:displayed, and so
        // on. Both listeners therefore receive each event before the next one is fired.
        assertEquals(events.flatMap { listOf("a:$it", "b:$it") }, seen)
        // Lines are matched by prefix, since they go on with item details, and each prefix doubles
        // as the failure message. In firing order the prefixes show that a request is logged as
        // onAdLoading and a close as onAdDismissed.
        val lines = ShadowLog.getLogsForTag("AdsProvider").map { it.msg }
        listOf("onAdLoading AD from AdScene(ad_main_native)", "onAdLoaded AdItem.Native(source=ironsource",
            "onAdImpression AdItem.Native", "onAdClicked AdItem.Native", "onAdDismissed", "onAdFailedToLoad",
            "onInitialized(Sirius) 5ms, err=Err(timeout)", "onAdActionStart-Load AdScene(ad_main_native)",
            "onSceneBidding AdScene(ad_main_native), mode=max_ad_rate, ids=[]").forEach { start ->
            assertTrue(start, lines.any { it.startsWith(start) })
        }
    }

    @Test
    fun loggerPrintsThroughPlantedTreesUnderItsTag() {
        // After tag() both loggers write under "CoreTag". info formats its arguments printf-style,
        // so "count %d" with 3 logs "count 3" at INFO, and error logs at ERROR.
        Logger.tag("CoreTag")
        Logger.broadcaster.info("count %d", 3)
        Logger.tree.error("failed")
        val logs = ShadowLog.getLogsForTag("CoreTag")
        assertTrue(logs.any { it.msg == "count 3" && it.type == android.util.Log.INFO })
        assertTrue(logs.any { it.msg == "failed" && it.type == android.util.Log.ERROR })
    }
}
