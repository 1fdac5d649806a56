/*
 * Checks media-related objects in androidx.activity against ExoPlayer types: which extractor each
 * factory returns, the DRM it builds, and whether analytics callbacks reach an AnalyticsListener.
 * It also checks that one ActionRunnable kind writes a profile marker file in the background. A
 * fixed EventTime with empty timelines is reused for every callback call.
 */
package androidx.activity

import android.content.Context
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.mkv.MatroskaExtractor
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MediaTasksTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)

    @Test
    fun factoriesGiveTheirExtractorsAndDrm() {
        // ViewStateHelpers yields a single FlacExtractor and AudienceHelpers a single
        // MatroskaExtractor.
        assertTrue(ViewStateHelpers().createExtractors().single() is FlacExtractor)
        assertTrue(AudienceHelpers(time, 1f).createExtractors().single() is MatroskaExtractor)
        // A random UUID still yields a FrameworkMediaDrm, which is released after the check.
        val drm = ViewStateHelpers().acquireExoMediaDrm(UUID.randomUUID())
        assertTrue(drm is FrameworkMediaDrm)
        drm.release()
    }

    @Test
    fun playerEventsReachTheAnalyticsListener() {
        val events = ArrayList<String>()
        val listener = object : AnalyticsListener {
            override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) { events.add("volume $volume") }
            override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) { events.add("dropped $droppedFrames $elapsedMs") }
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { events.add("released") }
        }
        // Volume 0.5, and then 3 dropped frames over 40 ms, are passed to the listener unchanged.
        // Kind 3 on the player's analytics collector produces the released event once the main
        // looper runs.
        AudienceHelpers(time, 0.5f).invoke(listener)
        FormatHelpers(3, 40L, time).invoke(listener)
        val player = ExoPlayer.Builder(context).build()
        player.addAnalyticsListener(listener)
        ActionRunnable(player.analyticsCollector, 3).run()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("volume 0.5", "dropped 3 40", "released"), events)
    }

    @Test
    fun profileIsWrittenInTheBackground() {
        val marker = File(context.filesDir, "profileInstalled")
        // Kind 7 on a context writes profileInstalled into filesDir off the test thread, so the
        // test polls up to 50 times at 100 ms intervals.
        ActionRunnable(context, 7).run()
        var waited = 0
        while (!marker.exists() && waited++ < 50) Thread.sleep(100)
        assertTrue(marker.exists())
    }
}
