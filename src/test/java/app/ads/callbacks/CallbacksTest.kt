/*
 * Checks the callback adapters in app.ads.callbacks by calling each one once with a kind number
 * and bound arguments, then observing the target it forwards to. The targets are ExoPlayer
 * analytics listeners, a FairBid log formatter, Kwai crash and player listeners, a DRM event
 * dispatcher, and Firebase Remote Config fetch bookkeeping in SharedPreferences. Each test
 * compares what the target received, in order.
 */
package app.ads.callbacks

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.b_2
import com.google.firebase.remoteconfig.internal.c_2
import com.kwai.network.core.AdContext
import com.kwai.network.core.AdTemplate
import com.kwai.network.core.AdTemplateImpl
import com.kwai.network.core.AdViewStyle
import com.kwai.network.core.ExceptionCollectorHelper
import com.kwai.network.core.PixelSize
import com.kwai.network.core.LayoutParams
import com.kwai.network.core.LayoutState
import com.kwai.network.core.ProtoConfigMessage
import com.kwai.network.core.ServiceProviderImpl
import com.kwai.network.core.StringMapMessage
import com.kwai.network.core.VideoDurationConfig
import com.kwai.network.core.VideoDurationTimeoutTask
import com.kwai.network.core.ViewInfo
import com.kwai.network.core.MediaPlayerApi
import com.kwai.network.core.RiaidMediaPlayer
import com.kwai.network.core.ExceptionListener
import com.kwai.network.library.crash.model.message.ExceptionMessage
import com.kwai.network.sdk.core.IKwaiAdSDK
import java.io.IOException
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * A fixed EventTime with empty timelines, used wherever a callback needs one.
     */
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
        // Each callback passes its bound arguments through unchanged: the surface and 12 ms for
        // the first frame, the error message and wasCanceled true for the failed load, 30/400/5000
        // for bandwidth, and 2 frames over 16 ms.
        FirstFrameCallback(time, "surface", 12L).invoke(listener)
        FailedFetchCallback(time, load, MediaLoadData(C.DATA_TYPE_MEDIA), IOException("gone"), true).invoke(listener)
        SegmentCallback(time, 30, 400L, 5000L, 1).invoke(listener)
        TimedCallback(2, 16L, time).invoke(listener)
        assertEquals(listOf("frame surface 12", "error gone true", "bandwidth 30 400 5000", "dropped 2 16"), events)
    }

    @Test
    fun fairBidLogLineIsFormatted() {
        // The format string is applied to the argument array, so %d of %d with 7 and 9 gives 7 of
        // 9.
        assertEquals("7 of 9", LogCallback(com.fyber.fairbid.xg(), "%d of %d", arrayOf<Any>(7, 9), 0).a_6())
    }

    @Test
    fun crashHooksReachTheKwaiCollector() {
        val heard = ArrayList<String>()
        val listener = ExceptionListener { type, detail -> heard.add("$type $detail") }
        ExceptionCollectorHelper.exceptionListeners.add(listener)
        // Kind 11 forwards the crash type and crashDetail to the listener registered with
        // ExceptionCollectorHelper. The listener is removed again so it does not hear crashes from
        // other tests.
        MultiCallbackHandler(11).onCrash(3, ExceptionMessage().apply { crashDetail = "boom" })
        ExceptionCollectorHelper.exceptionListeners.remove(listener)
        assertEquals(listOf("3 boom"), heard)

        val sdk = object : IKwaiAdSDK {
            override fun getSDKVersion() = "1"
            override fun getSDKVersionCode() = 1
            override fun getAppId() = "app-7"
            override fun getAppName() = "Lights"
        }
        // The extra-info map carries the SDK's app id under mKsadAppId and the bound sdk type 0
        // under mKsadSdkType.
        val info = RequestCallback(0, sdk, RuntimeEnvironment.getApplication()).buildExtraInfo(5)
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
        // Kind 0 makes the dispatcher report keys loaded, and delivery goes through the
        // main-looper handler, so the looper is idled before the check.
        MultiCallbackHandler(0).accept(dispatcher)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), keys)
        assertFalse(MultiCallbackHandler(0).evaluate(4, 'T'.code, 'I'.code, 'T'.code, '2'.code))
    }

    /**
     * A minimal Task that answers only isSuccessful and getException, which is all the
     * fetch-outcome path reads here.
     */
    private fun task(success: Boolean, error: Exception?) = object : Task<Any>() {
        override fun isSuccessful() = success
        override fun getException() = error
    }

    @Test
    fun remoteConfigFetchOutcomeIsRecorded() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frc", 0)
        val handler = b_2(c_2(prefs))
        val ok = task(true, null)
        // A successful task is returned unchanged, and it records status -1 along with the bound
        // date's time of 1234 ms.
        assertSame(ok, TaskCallbackWrapper(0, handler, Date(1234L)).then(ok))
        assertEquals(-1, prefs.getInt("last_fetch_status", 0))
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0))
        // A throttled failure records status 2 and any other exception status 1; the fetch time
        // stays at 1234 from the success.
        TaskCallbackWrapper(0, handler, Date(99L)).then(task(false, FirebaseRemoteConfigFetchThrottledException()))
        assertEquals(2, prefs.getInt("last_fetch_status", 0))
        TaskCallbackWrapper(0, handler, Date(99L)).then(task(false, IOException()))
        assertEquals(1, prefs.getInt("last_fetch_status", 0))
        // A failure without an exception leaves the stored status untouched, which shows once 7
        // has been seeded beforehand.
        prefs.edit().putInt("last_fetch_status", 7).apply()
        TaskCallbackWrapper(0, handler, Date(99L)).then(task(false, null))
        assertEquals(7, prefs.getInt("last_fetch_status", 0))
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0))
    }

    @Test
    fun kwaiPlayerEventsReachTheRiaidListeners() {
        val player = RiaidMediaPlayer(RuntimeEnvironment.getApplication())
        val heard = ArrayList<String>()
        // Both Kwai listeners receive the bound player instead of the null passed in, as
        // assertSame checks.
        AdCallbackDispatcher(0, player, MediaPlayerApi.OnPreparedListener { assertSame(player, it); heard.add("prepared") }).onPrepared(null)
        TaskCallbackWrapper(0, player, MediaPlayerApi.OnVideoSizeListener { p, w, h -> assertSame(player, p); heard.add("size $w x $h") })
            .onVideoSizeChanged(null, 640, 360, 1, 1)
        assertEquals(listOf("prepared", "size 640 x 360"), heard)
    }

    @Test
    fun bannerSizeKindsReachThePlayerAndTimer() {
        val context = RuntimeEnvironment.getApplication()
        val heard = ArrayList<String>()
        val player = RiaidMediaPlayer(context)
        // Completion reaches the listener with the bound player, not the null argument.
        BannerSizeCallback(0, player, MediaPlayerApi.OnCompletionListener { assertSame(player, it); heard.add("completed") }).onCompletion(null)
        val adContext = AdContext(context).apply { messageHandler = AdContext.MessageHandler { heard.add("action") } }
        val template = AdTemplateImpl(AdTemplate.Builder(LayoutState(), LayoutParams(), ViewInfo(AdViewStyle(), context, PixelSize(100, 100)), ServiceProviderImpl()))
        // The check runs with timeouts of 1000 ms and then 0 ms, and across both onCheck calls the
        // configured action is heard exactly once.
        for (timeout in listOf(1000L, 0L)) {
            val config = VideoDurationConfig().apply {
                timeoutMs = timeout
                // Each config carries one action with a url entry, which the context's message
                // handler records as action.
                actions = arrayOf(ProtoConfigMessage().apply { slot58 = StringMapMessage().apply { values = hashMapOf("url" to "u") } })
            }
            BannerSizeCallback(0, VideoDurationTimeoutTask(adContext, emptyMap(), config), template).onCheck(0L, 0L, 0L)
        }
        assertEquals(listOf("completed", "action"), heard)
    }
}
