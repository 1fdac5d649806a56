/*
 * Runs the dispatch classes DelegatingRunnable, DispatchRunnable, DispatchingRunnable,
 * ForwardingRunnable, TaskRunnable and CallbackAdapter. Each is built from a target, its arguments
 * and an int that selects which call it makes. Media3 calls are captured by reflection proxies
 * that append each method name and its arguments to calls, so one ordered list shows which
 * listener method each selector reaches. The other tests cover SequentialExecutor ordering past a
 * failure, promise completion through ExecutorWrapper, project callbacks, a deferred Firebase
 * provider, and a sweep over SDK types in which every selector must run without throwing.
 */
package dispatch

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.google.common.collect.ImmutableList
import com.google.firebase.components.OptionalProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import concurrent.Promise
import database.SequentialExecutor
import executors.ExecutorWrapper
import java.io.File
import java.lang.reflect.Proxy
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import loader.TaskProcessor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionTasks
import video.PendingAction
import work.Job

@RunWith(RobolectricTestRunner::class)
class DispatchTest {

    /**
     * Each entry holds a method name and its argument list; the list is empty when the call had no
     * arguments.
     */
    private val calls = ArrayList<kotlin.Pair<String, List<Any?>>>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T. hashCode, equals and toString are answered
     * by identity, so a recorder can sit in hash-based collections and listener sets. Every other
     * method is logged and returns null, so this fits only methods whose return type is void or a
     * reference type, since a null primitive return throws at the caller.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> "recorder"
                else -> { calls += m.name to (args?.toList() ?: emptyList()); null }
            }
        } as T

    /**
     * Returns the throwable when it is of the given type and rethrows any other.
     */
    private fun <T> throwsOf(type: Class<T>, block: () -> Unit): T {
        try { block() } catch (e: Throwable) { if (type.isInstance(e)) return type.cast(e) else throw e }
        // When nothing is thrown, fail raises AssertionError. The final throw gives the function
        // an end that cannot return, as fail returns Unit.
        fail("no ${type.simpleName}"); throw AssertionError()
    }

    @Test
    fun media3EventsReachTheirListeners() {
        val collector = recorder<AnalyticsCollector>()
        val drm = recorder<DrmSessionEventListener>()
        val audio = recorder<AudioRendererEventListener>()
        val video = recorder<VideoRendererEventListener>()
        val source = recorder<MediaSourceEventListener>()
        val player = recorder<Player.Listener>()
        val id = MediaPeriodId(Any())
        val error = Exception("x")
        // These are AudioTrackConfig's positional values. The test only needs the same instance to
        // come back in the recorded call.
        val config = AudioSink.AudioTrackConfig(2, 44100, 12, false, false, 4096)
        val load = LoadEventInfo(1, DataSpec(Uri.EMPTY), 0)
        val data = MediaLoadData(1)
        // withParameters(3, id) binds the window index and period id, which show up as the first
        // two arguments of every DRM and source event below.
        val drmDispatcher = DrmSessionEventListener.EventDispatcher().withParameters(3, id)
        val sourceDispatcher = MediaSourceEventListener.EventDispatcher().withParameters(3, id)
        // Two positions, 10 and 20, so the discontinuity call carries two distinct PositionInfo
        // values.
        val old = Player.PositionInfo(null, 0, null, null, 0, 10, 10, -1, -1)
        val new = Player.PositionInfo(null, 0, null, null, 0, 20, 20, -1, -1)

        // The builder reaches the collector as a built list, which is recorded as listOf(id).
        DelegatingRunnable(collector, ImmutableList.builder<MediaPeriodId>().add(id), id, 0).run()
        DispatchRunnable(0, collector, Pair(3, id)).run()
        // Selector 0 calls onDrmSessionManagerError on the collector directly, and the next line's
        // selector 1 calls it through the dispatcher. Both record the same arguments.
        DispatchingRunnable(collector, Pair(3, id), error, 0).run()
        DispatchingRunnable(drmDispatcher, drm, error, 1).run()
        ForwardingRunnable(0, collector, Pair(3, id)).run()
        ForwardingRunnable(1, audio, error).run()
        ForwardingRunnable(2, audio, config).run()
        ForwardingRunnable(3, AudioRendererEventListener.EventDispatcher(Handler(Looper.getMainLooper()), audio), config).run()
        ForwardingRunnable(4, drmDispatcher, drm).run()
        ForwardingRunnable(7, video, error).run()
        ForwardingRunnable(8, video, VideoSize(4, 3)).run()
        TaskRunnable(collector, Pair(3, id), load, data, 0).run()
        TaskRunnable(sourceDispatcher, source, load, data, 1).run()
        // The adapter makes two calls on the listener: the one-argument form with reason 1, then
        // the three-argument form with old and new.
        CallbackAdapter(old, new, 1).invoke(player)
        assertEquals(listOf(
            "updateMediaPeriodQueueInfo" to listOf(listOf(id), id),
            "onDrmKeysLoaded" to listOf(3, id),
            "onDrmSessionManagerError" to listOf(3, id, error),
            "onDrmSessionManagerError" to listOf(3, id, error),
            "onDrmKeysRemoved" to listOf(3, id),
            "onAudioSinkError" to listOf(error),
            "onAudioTrackInitialized" to listOf(config),
            "onDrmKeysLoaded" to listOf(3, id),
            "onVideoCodecError" to listOf(error),
            "onVideoSizeChanged" to listOf(VideoSize(4, 3)),
            "onLoadCompleted" to listOf(3, id, load, data),
            "onLoadCompleted" to listOf(3, id, load, data),
            "onPositionDiscontinuity" to listOf(1),
            "onPositionDiscontinuity" to listOf(old, new, 1)), calls)
        calls.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onAudioTrackInitialized" to listOf(config)), calls)
    }

    @Test
    fun serialExecutorRunsOneCommandAtATimeEvenPastAFailure() {
        // This deque stands in the underlying executor's place, so nothing runs until the test
        // removes and runs an entry.
        val pending = ArrayDeque<Runnable>()
        val serial = SequentialExecutor { pending.addLast(it) }
        val order = ArrayList<String>()
        serial.execute { order += "a"; throw IllegalStateException("a") }
        serial.execute { order += "b" }
        // While "a" is outstanding only one runnable is handed down, and SequentialExecutor holds
        // "b".
        assertEquals(1, pending.size)
        throwsOf(IllegalStateException::class.java) { pending.removeFirst().run() }
        assertEquals(1, pending.size)
        pending.removeFirst().run()
        assertEquals(listOf("a", "b"), order)
        assertTrue(pending.isEmpty())
    }

    @Test
    fun submittedTaskCompletesOrFailsItsPromise() {
        // Shut down in finally so the test does not leave a live thread behind.
        val pool = Executors.newSingleThreadExecutor()
        try {
            val wrapper = ExecutorWrapper(pool)
            var ran = false
            val done = Promise()
            // Selector 10 runs the Runnable on the wrapped pool and completes the promise.
            // done.get() then gives null.
            DispatchingRunnable(wrapper, Runnable { ran = true }, Promise.Completer(done), 10).run()
            assertNull(done.get())
            assertTrue(ran)
            val failed = Promise()
            val error = IllegalStateException("no")
            DispatchingRunnable(wrapper, Runnable { throw error }, Promise.Completer(failed), 10).run()
            // A failing Runnable fails the promise: get() throws ExecutionException, and its cause
            // is the same error object.
            assertSame(error, throwsOf(ExecutionException::class.java) { failed.get() }.cause)
        } finally {
            pool.shutdown()
        }
    }

    @Test
    fun projectTargetsAndDeferredProvider() {
        val seen = ArrayList<Any>()
        val task = object : Task {}
        // Selectors 1 and 2 hand the task to SessionTasks and TaskProcessor callbacks. Selector 20
        // runs a Job with a null argument, and ForwardingRunnable 6 with a null target performs
        // the PendingAction.
        DispatchRunnable(1, SessionTasks.Callback { seen += "handle" to it }, task).run()
        DispatchRunnable(2, TaskProcessor.Callback { seen += "process" to it }, task).run()
        DispatchRunnable(20, Job { seen += "execute" }, null).run()
        ForwardingRunnable(6, null, PendingAction { seen += "perform" }).run()
        assertEquals(listOf("handle" to task, "process" to task, "execute", "perform"), seen)

        val provider = OptionalProvider()
        val delegate = object : Provider {}
        var handed: Provider? = null
        // Once a delegate is forwarded with selector 19, the handler receives it, the provider
        // stores it and the handler is cleared.
        provider.handler = Deferred.DeferredHandler { handed = it }
        ForwardingRunnable(19, provider, delegate).run()
        assertSame(delegate, handed)
        assertSame(delegate, provider.delegate)
        assertNull(provider.handler)
        // Forwarding a delegate a second time, when one is already set, throws
        // IllegalStateException.
        throwsOf(IllegalStateException::class.java) { ForwardingRunnable(19, provider, delegate).run() }
    }

    @Test
    fun adSdkKindsReachTheirStandIns() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val latch = CountDownLatch(1)
        var ran = false
        val fyber = com.fyber.fairbid.d_2.a_2()
        val future = com.fyber.fairbid.common.concurrency.SettableFuture<Any>()
        val e0 = com.inmobi.media.E0()
        val ad = object : com.applovin.sdk.AppLovinAd {}
        val params = object : com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters {}
        val g = com.applovin.impl.mediation.g_2()
        val options = com.fyber.fairbid.common.lifecycle.FetchOptions()
        val request = com.google.android.gms.ads.AdRequest()
        val file = File("a")
        val runs = listOf(
            DelegatingRunnable(object : com.applovin.sdk.AppLovinAdRewardListener {}, ad, emptyMap<Any, Any>(), 3),
            DelegatingRunnable(com.applovin.impl.fm(), com.applovin.impl.zj(), com.applovin.impl.yj.a_2(), 4),
            DelegatingRunnable(g, params, activity, 5),
            DelegatingRunnable(com.applovin.impl.wq.a_2(), com.applovin.impl.e9_2(), com.applovin.impl.p5_2(), 6),
            DelegatingRunnable(com.fyber.fairbid.pk(), com.fyber.fairbid.m1_2(), com.fyber.fairbid.n7_2(), 7),
            DelegatingRunnable(options, com.fyber.fairbid.af_2(), future, 8),
            DelegatingRunnable(object : com.unity3d.mediation.LevelPlayInitListener {}, com.ironsource.ta_2(), com.ironsource.dq(), 9),
            DelegatingRunnable(context, com.ironsource.iq(), com.ironsource.hq(), 10),
            DispatchRunnable(3, com.applovin.impl.adview.a_2(), MotionEvent.obtain(0, 0, 0, 0f, 0f, 0)),
            DispatchRunnable(4, object : com.applovin.sdk.AppLovinAdDisplayListener {}, ad),
            DispatchRunnable(5, object : com.applovin.sdk.AppLovinBidTokenCollectionListener {}, "t"),
            DispatchRunnable(6, com.applovin.impl.o9_2(), "s"),
            DispatchRunnable(7, com.applovin.impl.q1_2.a_2(), "s"),
            DispatchRunnable(8, com.applovin.impl.q1_2.a_2(), com.applovin.impl.m5_2()),
            DispatchRunnable(9, com.applovin.impl.qr(), "s"),
            DispatchRunnable(10, com.applovin.impl.sb_2(), ad),
            DispatchRunnable(11, com.applovin.impl.z6_2.a_2(), com.applovin.impl.z6_2()),
            DispatchRunnable(12, com.fyber.fairbid.ads.banner.BannerView(context), com.fyber.fairbid.ads.banner.BannerError()),
            DispatchRunnable(13, com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd(), activity),
            DispatchRunnable(14, com.fyber.fairbid.lg(), com.fyber.fairbid.kg()),
            DispatchRunnable(15, com.fyber.fairbid.mediation.MediationManager(), context),
            DispatchRunnable(16, ByteArray(1), com.fyber.fairbid.sb_2.a_2()),
            DispatchRunnable(17, fyber, com.fyber.fairbid.sdk.mediation.adapter.google.GoogleBaseNetworkAdapter()),
            DispatchRunnable(18, com.fyber.fairbid.un(), com.fyber.fairbid.sdk.ads.PMNAd()),
            DispatchRunnable(21, e0, WeakReference(e0)),
            DispatchRunnable(22, com.inmobi.media.D1(), com.inmobi.ads.AdMetaInfo()),
            DispatchRunnable(23, e0, com.inmobi.media.ya_2()),
            DispatchRunnable(24, com.inmobi.media.k2_2(), FrameLayout(context)),
            DispatchRunnable(25, emptyMap<Any, Any>(), context),
            DispatchRunnable(26, com.inmobi.media.y5_2(), com.inmobi.ads.AdMetaInfo()),
            DispatchRunnable(27, Runnable { ran = true }, latch),
            DispatchRunnable(28, com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken(), "t"),
            DispatchingRunnable(g, params, activity, 4),
            DispatchingRunnable(g, com.applovin.impl.fe_2(), Runnable {}, 5),
            DispatchingRunnable(com.applovin.impl.sdk.network.b_2(), com.applovin.impl.sdk.network.d_2(), object : com.applovin.sdk.AppLovinPostbackListener {}, 6),
            DispatchingRunnable(com.fyber.fairbid.ln(), future, Executors.newSingleThreadScheduledExecutor().also { it.shutdown() }, 7),
            DispatchingRunnable(com.fyber.fairbid.m3_2(), com.fyber.fairbid.q_2(), com.fyber.fairbid.q_2(), 8),
            DispatchingRunnable(com.fyber.fairbid.pl(), com.fyber.fairbid.m1_2(), com.fyber.fairbid.n7_2(), 9),
            DispatchingRunnable(com.inmobi.media.D5(), "a", "b", 11),
            DispatchingRunnable(com.inmobi.media.ea_2(), com.inmobi.media.h6_2(), JSONObject(), 12),
            DispatchingRunnable(object : com.inmobi.unifiedId.InMobiUnifiedIdInterface {}, JSONObject(), Error(), 13),
            DispatchingRunnable(com.ironsource.ck(), com.unity3d.mediation.LevelPlayAdError(), com.unity3d.mediation.LevelPlayAdInfo(), 14),
            DispatchingRunnable(com.unity3d.services.ads.operation.load.LoadOperationState(), null, "m", 15),
            DispatchingRunnable(com.unity3d.services.core.webview.WebView(), "js", android.webkit.ValueCallback<String> {}, 16),
            DispatchingRunnable(com.vungle.ads.internal.downloader.b_2(), com.vungle.ads.internal.downloader.c_2(), com.vungle.ads.internal.downloader.a_2(), 17),
            DispatchingRunnable(file, file, file, 2),
            ForwardingRunnable(10, com.applovin.impl.sdk.q_2(), emptyList<Any>()),
            ForwardingRunnable(11, Uri.EMPTY, ImageView(context)),
            ForwardingRunnable(12, com.fyber.fairbid.common.lifecycle.EventStream<Any>(), object : com.fyber.fairbid.common.lifecycle.EventStream.EventListener<Any> {}),
            ForwardingRunnable(13, com.fyber.fairbid.pl(), com.fyber.fairbid.m1_2()),
            ForwardingRunnable(14, com.fyber.fairbid.sb_2.a_2(), Exception()),
            ForwardingRunnable(15, fyber, com.fyber.fairbid.sdk.mediation.adapter.hyprmx.HyprmxAdapter()),
            ForwardingRunnable(16, com.fyber.fairbid.sdk.mediation.adapter.ironsource.IronSourceAdapter(), fyber),
            ForwardingRunnable(17, com.fyber.fairbid.to(), future),
            ForwardingRunnable(18, com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd(), activity),
            ForwardingRunnable(20, com.inmobi.media.D5(), "s"),
            ForwardingRunnable(21, context, e0),
            ForwardingRunnable(22, com.inmobi.media.P1(), com.inmobi.media.Q6()),
            ForwardingRunnable(23, context, com.inmobi.media.V0()),
            ForwardingRunnable(24, { _: Any -> Unit }, com.inmobi.media.Y9()),
            ForwardingRunnable(25, com.inmobi.media.g8_2(), com.inmobi.ads.AdMetaInfo()),
            ForwardingRunnable(26, com.inmobi.media.V1(), com.inmobi.media.N4()),
            ForwardingRunnable(27, com.inmobi.media.q1_2(), RelativeLayout(context)),
            ForwardingRunnable(28, com.inmobi.media.rc_2(), com.inmobi.media.Xb()),
            ForwardingRunnable(29, object : com.inmobi.sdk.SdkInitializationListener {}, "e"),
            TaskRunnable(com.applovin.impl.be_2.a_2(), com.applovin.impl.be_2(), com.applovin.impl.mc_2(), com.applovin.impl.td_2(), 2),
            TaskRunnable(g, FrameLayout(context), null as Lifecycle?, activity, 3),
            TaskRunnable(g, params, com.applovin.mediation.MaxAdFormat(), activity, 4),
            TaskRunnable(com.applovin.impl.sb_2(), FrameLayout(context), context, com.applovin.adview.AppLovinFullscreenAdViewObserver(), 5),
            TaskRunnable(com.fyber.fairbid.ba_2(), options, request, com.fyber.fairbid.ea_2(), 6),
            TaskRunnable(fyber, object : com.mbridge.msdk.MBridgeSDK {}, emptyMap<Any, Any>(), com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter(), 7),
            TaskRunnable(options, com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter(), com.fyber.fairbid.vo(), future, 8),
            TaskRunnable(com.fyber.fairbid.y9_2(), options, request, Any(), 9),
            TaskRunnable("a", object : com.kwai.network.a.c0_2.c_2 {}, "b", com.kwai.network.a.c0_2.b_2(), 10))
        runs.forEach { it.run() }
        // onComplete is called with true and a null second argument, and it must not throw.
        CallbackAdapter(com.fyber.fairbid.c0_2(), com.fyber.fairbid.v3_2(), 0).onComplete(true, null)
        assertTrue(ran)
        // DispatchRunnable 27 ran the Runnable and counted the latch down from 1 to 0.
        assertEquals(0, latch.count)
    }
}
