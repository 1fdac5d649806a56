package app.ads.callbacks

import android.app.Activity
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.applovin.impl.s0_2
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.b_2
import com.google.firebase.remoteconfig.internal.c_2
import com.kwai.network.core.ExceptionCollectorHelper
import com.kwai.network.core.MediaPlayerApi
import com.kwai.network.core.RiaidMediaPlayer
import com.kwai.network.core.ExceptionListener
import com.kwai.network.library.crash.model.message.ExceptionMessage
import com.kwai.network.sdk.core.IKwaiAdSDK
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LambdaACallbacksTest {
    private val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)

    @Test
    fun playerEventsReachTheAnalyticsListener() {
        val events = ArrayList<String>()
        val listener = object : AnalyticsListener {
            override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) { events.add("frame $output $renderTimeMs") }
            override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) { events.add("error ${error.message} $wasCanceled") }
            override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) { events.add("bandwidth $totalLoadTimeMs $totalBytesLoaded $bitrateEstimate") }
            override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) { events.add("dropped $droppedFrames $elapsedMs") }
        }
        val load = LoadEventInfo(1, DataSpec(Uri.EMPTY), 0)
        DelayedCallback(time, "surface", 12L).invoke(listener)
        FailedFetchCallback(time, load, MediaLoadData(C.DATA_TYPE_MEDIA), IOException("gone"), true).invoke(listener)
        SegmentCallback(time, 30, 400L, 5000L, 1).invoke(listener)
        TimedCallback(2, 16L, time).invoke(listener)
        assertEquals(listOf("frame surface 12", "error gone true", "bandwidth 30 400 5000", "dropped 2 16"), events)
    }

    @Test
    fun appLovinPlayerEventsReachTheirCollector() {
        val owner = s0_2.a_2()
        val listener = object : s0_2 {}
        listOf(AdapterCallback(owner, true), BooleanCallback(owner, true), BooleanResultCallback(owner, true, 1, 0),
            FlagCallback(1, owner, true), MediationCallback(owner, com.applovin.impl.mc_2(), com.applovin.impl.td_2(), 0),
            ResultCallback(owner, 1), SegmentCallback(owner, 1, 2L, 3L, 0),
            ServiceCallback(owner, com.applovin.impl.mc_2(), com.applovin.impl.td_2(), 0), TimedCallback(owner, 1, 2L),
            WaterfallCallback(owner, com.applovin.impl.po(), com.applovin.impl.to(), 0)).forEach { it.a(listener) }
        MediationCallback(com.applovin.impl.mediation.MediationServiceImpl(), com.applovin.impl.mediation.g_2(), com.applovin.impl.fi(), 1).a("reason")
        val item = com.applovin.impl.kb_2()
        val event = com.applovin.impl.cc_2()
        val sdk = com.applovin.impl.sdk.j_2()
        ServiceCallback(com.applovin.impl.b0_2(), sdk, com.applovin.impl.z_2(), 0).a(item, event)
        WaterfallCallback(com.applovin.impl.c0_2(), listOf<Any>(), sdk, 0).a(item, event)
        WaterfallCallback(com.applovin.impl.z_2(), item, sdk, 0).a(com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity() as Activity)
    }

    @Test
    fun fairBidFuturesCompleteThroughTheirHandlers() {
        val adapter = com.fyber.fairbid.mediation.abstr.NetworkAdapter()
        AdapterCallback(adapter, true).onComplete(true, null)
        ConfigCallback(com.fyber.fairbid.mediation.config.c_2(), true).onComplete(listOf<Any>(), null)
        ResultCallback(com.fyber.fairbid.l2_2(), 1).onComplete(com.fyber.fairbid.u2_2(), null)
        ServiceCallback(com.fyber.fairbid.c7_2(), setOf<Any>(), Constants.AdType.BANNER, 3).onComplete(false, null)
        ServiceCallback(com.fyber.fairbid.l2_2(), com.fyber.fairbid.t2_2(), listOf<Any>(), 0).onComplete(com.fyber.fairbid.s2_2(), null)
        WaterfallCallback(com.fyber.fairbid.ii(), com.fyber.fairbid.vj(), AdDisplay(), 4).onComplete(DisplayResult(), null)
        WaterfallCallback(Executors.newSingleThreadScheduledExecutor(), com.fyber.fairbid.m1_2(), com.fyber.fairbid.t1_2(), 5).onComplete(listOf<Any>(), null)
        WaterfallCallback(adapter, FetchOptions(), SettableFuture<Any>(), 6).onComplete(true, IllegalStateException())
        WaterfallCallback(AdDisplay(), com.fyber.fairbid.sm(), com.fyber.fairbid.vj(), 0).onComplete(DisplayResult(), null)
        assertEquals("7 of 9", LogCallback(com.fyber.fairbid.xg(), "%d of %d", arrayOf<Any>(7, 9), 0).a_6())
        MediationCallback(com.fyber.fairbid.nj(), com.fyber.fairbid.yo(), mapOf<Any, Any>(), 0).a_6()
        MediationCallback(object : com.fyber.fairbid.g9_2 { override fun apply(value: Any?) = value },
            com.fyber.fairbid.mediation.request.MediationRequest(), com.fyber.fairbid.mediation.MediationManager(), 0).apply(3)
    }

    @Test
    fun crashHooksReachTheKwaiCollector() {
        val heard = ArrayList<String>()
        val listener = ExceptionListener { type, detail -> heard.add("$type $detail") }
        ExceptionCollectorHelper.exceptionListeners.add(listener)
        MultiCallbackHandler(11).a(3, ExceptionMessage().apply { crashDetail = "boom" })
        ExceptionCollectorHelper.exceptionListeners.remove(listener)
        assertEquals(listOf("3 boom"), heard)

        val sdk = object : IKwaiAdSDK {
            override fun getSDKVersion() = "1"
            override fun getSDKVersionCode() = 1
            override fun getAppId() = "app-7"
            override fun getAppName() = "Lights"
        }
        val info = RequestCallback(0, sdk, RuntimeEnvironment.getApplication()).a(5)
        assertEquals("app-7", info["mKsadAppId"])
        assertEquals(0, info["mKsadSdkType"])
    }

    @Test
    fun stateLessHandlersReachTheirTargets() {
        val keys = ArrayList<String>()
        val dispatcher = DrmSessionEventListener.EventDispatcher()
        dispatcher.addEventListener(android.os.Handler(android.os.Looper.getMainLooper()), object : DrmSessionEventListener {
            override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: androidx.media3.exoplayer.source.MediaSource.MediaPeriodId?) { keys.add("loaded") }
        })
        MultiCallbackHandler(0).accept(dispatcher)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), keys)
        MultiCallbackHandler(1).accept(2)
        assertFalse(MultiCallbackHandler(0).evaluate(4, 'T'.code, 'I'.code, 'T'.code, '2'.code))
        listOf(4, 5, 6).forEach { MultiCallbackHandler(it).apply(com.applovin.impl.tl()) }
        MultiCallbackHandler(0).a(5L as Any)
        MultiCallbackHandler(0).onReady("token")
        RequestCallback(1, s0_2.a_2(), com.applovin.impl.sd_2()).a(object : s0_2 {} as Any)
        RequestCallback(1, com.fyber.fairbid.mediation.request.MediationRequest(), com.fyber.fairbid.m3_2()).onComplete(true, null)
    }

    private fun task(success: Boolean, error: Exception?) = object : Task<Any>() {
        override fun isSuccessful() = success
        override fun getException() = error
    }

    @Test
    fun remoteConfigFetchOutcomeIsRecorded() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frc", 0)
        val handler = b_2(c_2(prefs))
        val ok = task(true, null)
        assertSame(ok, TaskCallbackWrapper(0, handler, Date(1234L)).then(ok))
        assertEquals(-1, prefs.getInt("last_fetch_status", 0))
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0))
        TaskCallbackWrapper(0, handler, Date(99L)).then(task(false, kb.g_2()))
        assertEquals(2, prefs.getInt("last_fetch_status", 0))
        TaskCallbackWrapper(0, handler, Date(99L)).then(task(false, IOException()))
        assertEquals(1, prefs.getInt("last_fetch_status", 0))
        prefs.edit().putInt("last_fetch_status", 7).apply()
        TaskCallbackWrapper(0, handler, Date(99L)).then(task(false, null))
        assertEquals(7, prefs.getInt("last_fetch_status", 0))
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0))
    }

    @Test
    fun kwaiPlayerEventsReachTheRiaidListeners() {
        val player = RiaidMediaPlayer(RuntimeEnvironment.getApplication())
        val heard = ArrayList<String>()
        AdCallbackDispatcher(0, player, MediaPlayerApi.OnPreparedListener { assertSame(player, it); heard.add("prepared") }).onPrepared(null)
        TaskCallbackWrapper(0, player, MediaPlayerApi.OnVideoSizeListener { p, w, h -> assertSame(player, p); heard.add("size $w x $h") })
            .onVideoSizeChanged(null, 640, 360, 1, 1)
        assertEquals(listOf("prepared", "size 640 x 360"), heard)
    }

    @Test
    fun dispatcherAndWrapperKindsReachFairBid() {
        AdCallbackDispatcher(0, com.fyber.fairbid.ads.banner.BannerOptions(), Activity()).accept(3)
        AdCallbackDispatcher(0, com.fyber.fairbid.yc_2(), android.view.View(RuntimeEnvironment.getApplication())).onSizeChange(320, 50)
        AdCallbackDispatcher(5, com.fyber.fairbid.vj(), com.fyber.fairbid.common.lifecycle.OnScreenAdTracker()).onComplete("shown", null)
        AdCallbackDispatcher(0, com.fyber.fairbid.sm(), com.fyber.fairbid.vj()).onComplete(true, null)
        val fetch = com.fyber.fairbid.common.lifecycle.FetchResult()
        TaskCallbackWrapper(0, com.fyber.fairbid.yo(), com.fyber.fairbid.zo()).a(fetch, fetch)
        TaskCallbackWrapper(4, com.fyber.fairbid.e3_2(), com.fyber.fairbid.q_2()).onComplete(true, null)
        TaskCallbackWrapper(5, com.fyber.fairbid.mediation.adapter.AdapterPool(), com.fyber.fairbid.mediation.abstr.NetworkAdapter()).onComplete(true, null)
        TaskCallbackWrapper(0, com.fyber.fairbid.t7_2(), SettableFuture<Any>()).onComplete(com.fyber.fairbid.mediation.NetworkResult(), null)
    }
}
