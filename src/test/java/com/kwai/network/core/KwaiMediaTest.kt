/*
 * Tests media playback and video-driven ad behaviour under Robolectric's shadow media player. The
 * shadow is told the test URL is 2000 ms long with a 10 ms preparation delay, so preparing and
 * playing it finishes on the idled main looper. Players record prepared, completed and error
 * events into one shared list. Other cases cover a manifest source, an unknown source, a player
 * with no source, a duration trigger that fires its actions once the play position passes its
 * timeout, filtering events by material type, and a loaded reward ad being stored with its video
 * preloaded.
 */
package com.kwai.network.core

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adCommon.model.KNPackInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KwaiMediaTest {
    private val context = RuntimeEnvironment.getApplication()
    private val url = "http://kwai.test/ad.mp4"
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(2000, 10))
        ServiceManager.init(context)
        ServiceManager.register(MediaPlayerService::class.java, MediaPlayerFactory())
    }

    private fun riaidPlayer(url: String?, manifest: String?) = RiaidMediaPlayer(context).apply {
        // Starting the player as soon as it is prepared lets playback run to completion while the
        // looper is idled.
        setOnPreparedListener { events += "prepared"; it.start() }
        setOnCompletionListener { events += "completed" }
        setOnErrorListener(object : MediaPlayerApi.OnErrorListener {
            // Returning true reports the error as handled.
            override fun onError(player: MediaPlayerApi, what: Int, extra: Int): Boolean { events += "error $what"; return true }
        })
        setDataSource(url, manifest)
    }

    @Test
    fun playerPreparesSourceAndReportsCompletion() {
        riaidPlayer(url, null).player!!.prepare()
        // Three seconds of looper time covers the 2000 ms clip.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(listOf("prepared", "completed"), events)
    }

    @Test
    fun manifestPlaysItsFirstUrl() {
        // The manifest lists two representations, and the player is expected to use the first URL.
        val player = riaidPlayer(null, """{"adaptationSet":[{"representation":[{"url":"$url"},{"url":"http://kwai.test/b.mp4"}]}]}""")
        player.player!!.prepare()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(url, (player.player as BaseMediaPlayer).url)
        assertEquals(listOf("prepared", "completed"), events)
    }

    @Test
    fun unplayableSourceReachesErrorListener() {
        riaidPlayer("http://kwai.test/missing.mp4", null).player!!.prepare()
        ShadowLooper.idleMainLooper()
        // Only the error is recorded, with no prepared event before it.
        assertEquals(listOf("error " + MediaError.SOURCE_ERROR.code), events)
    }

    /**
     * A player created without a data source must throw IllegalStateException on prepare.
     */
    @Test(expected = IllegalStateException::class)
    fun playerWithoutSourceDoesNotPrepare() {
        MediaPlayerFactory().createPlayer(context).prepare()
    }

    /**
     * Builds a video node with a 100x100 view size and optional media event info, and creates its
     * view right away.
     */
    private fun videoNode(events: MediaEventInfo? = null) = VideoNode(AdTemplate.Builder(LayoutState(), LayoutParams(),
        ViewInfo(AdViewStyle(), context, PixelSize(100, 100)), ServiceProviderImpl()).apply { mediaEvents = events }).apply { createView(context) }

    @Test
    fun videoDurationTriggerStartsItsActionsOnceThePlayTimeIsReached() {
        val adContext = AdContext(context).apply { messageHandler = AdContext.MessageHandler { events += "action" } }
        val node = videoNode()
        // viewKey 7 must match the key in the views map. The trigger fires its actions once the
        // play position passes timeoutMs, here 1000.
        val config = VideoDurationConfig().apply {
            viewKey = 7
            timeoutMs = 1000
            actions = arrayOf(ProtoConfigMessage().apply { slot58 = StringMapMessage().apply { values = hashMapOf("url" to "u") } })
        }
        val views = mapOf(7 to ActionConfig(android.view.View(context), NodeBinding().apply { this.node = node }))
        val trigger = VideoDurationTimeoutTask(adContext, views, config)
        // execute returns true when it finds the view for viewKey. With an empty map it returns
        // false, as checked at the end.
        assertTrue(trigger.execute())
        // Without a seek the play position stays below 1000 ms, so no action fires yet.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), events)
        // Seeking to 1200 ms passes the 1000 ms timeout, and the next looper run delivers exactly
        // one action.
        node.videoView.seekTo(1200)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf("action"), events)
        assertFalse(VideoDurationTimeoutTask(adContext, emptyMap(), config).execute())
    }

    @Test
    fun videoEventsReachTheDispatcherWithTheirMaterial() {
        // The midpoint material lists type 3. Of the types 3, 5 and 9 handled below, only 5 is
        // expected to reach the dispatcher, and it arrives with the node's binding and this
        // material.
        val midpoint = MaterialInfo().apply { types = intArrayOf(3) }
        val node = videoNode(MediaEventInfo().apply { playMidpoint = midpoint })
        val handler = MediaHandlerImpl(node) { type, binding, material ->
            assertSame(node.params.binding, binding)
            assertSame(midpoint, material)
            events += "event $type"
        }
        listOf(3, 5, 9).forEach(handler::handleType)
        assertEquals(listOf("event 5"), events)
    }

    @Test
    fun loadedRewardAdIsStoredAndItsVideoPreloaded() {
        val preloads = mutableListOf<String>()
        // Records each preloaded URL, and isAvailable returns true so preloading is allowed to
        // proceed.
        ServiceManager.register(VideoPreloadService::class.java, object : VideoPreloadService {
            override fun preload(context: android.content.Context, url: String, size: Long) { preloads += url }
            override fun isAvailable() = true
        })
        val loader = RewardAdLoader().apply { trackId = "t1" }
        val info = KNAdInfo().apply {
            knPackInfo = KNPackInfo().apply {
                riaidBase64Str = "cmlhaWQ="
                videoInfo = KNPackInfo.VideoInfo().apply { cdn = KNPackInfo.VideoInfo.CDN().apply { this.url = this@KwaiMediaTest.url } }
            }
        }
        // onSuccess is expected to set the ad as the loader's loaded ad, add it to the load
        // context's store, and preload the CDN video URL once.
        RiaidPreloadCallback<Any>(loader, null).onSuccess(info)
        assertSame(info, loader.loadedAd.holder.adInfo)
        assertEquals(listOf(loader.loadedAd), loader.loadContext.adStore)
        assertEquals(listOf(url), preloads)
    }
}
