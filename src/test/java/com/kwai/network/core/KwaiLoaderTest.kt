/*
 * Drives interstitial and reward loads through a local test server and the started SDK. Each
 * success or error from the shared callback is collected in a blocking queue. For each loader kind
 * the test checks the returned creative, that exactly one request-finish report was made, and that
 * the slot id reached the server as tagId. It then checks that an empty slot id fails with code
 * 40003. A second test shows that a loader whose trackId is already set refuses to load again.
 */
package com.kwai.network.core

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.AdLoadConfig.AdLoadError
import com.kwai.network.server.KwaiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KwaiLoaderTest {
    /**
     * A blocking queue lets the test wait, with a timeout, for callbacks that may arrive on other
     * threads.
     */
    val results = LinkedBlockingQueue<Any>()
    val callback = object : AdConfig.LoadCallback {
        override fun onLoadStart() {}
        override fun onLoadSuccess(ad: AdLoadHandle) { results.add(ad) }
        override fun onError(error: AdLoadError) { results.add(error) }
    }

    @Test
    fun interstitialAndRewardLoadsReachTheirListenersThroughTheNetwork() {
        // The server is stopped in finally, so a failed assertion does not leave it running.
        val server = KwaiServer()
        try {
            startKwaiSdk(RuntimeEnvironment.getApplication())
            val reports = java.util.concurrent.CopyOnWriteArrayList<String>()
            ServiceManager.register(ReportService::class.java, object : ReportService {
                override fun report(key: String, value: String) { reports += value }
            })
            // Set only by the reward load. During the interstitial pass both sides of the reward
            // check are null.
            var reward: InterstitialAdLoader<*>? = null
            val loads = listOf<(String) -> Unit>(
                { KwaiAdLoaderManagerImpl().buildInterstitialAdLoader(InterstitialAdConfig(callback)).loadAd(InterstitialAdRequest(it)) },
                { KwaiAdLoaderManagerImpl().buildRewardAdLoader(RewardAdConfig(callback)).also { reward = it as InterstitialAdLoader<*> }.loadAd(RewardAdRequest(it)) })
            for ((i, load) in loads.withIndex()) {
                // Reports are cleared before each load, so the alliance_request_finish count
                // covers only that load.
                reports.clear()
                load("slot-$i")
                val ad = results.poll(20, TimeUnit.SECONDS) as AdLoadHandle
                assertEquals(1L, ad.state.adInfo.creativeId)
                assertEquals(reward?.let { 1L }, reward?.reward?.loadedAd?.holder?.adInfo?.creativeId)
                assertEquals(1, reports.count { it.contains("alliance_request_finish") })
                // The last request to the ad URL must carry the slot id as tagId in its JSON body.
                assertEquals("slot-$i", server.requests.last { it.path == AdRequestRunner.AD_URL }.body.let { org.json.JSONObject(it).getString("tagId") })

                load("")
                assertEquals(40003, (results.poll(20, TimeUnit.SECONDS) as AdLoadError).code)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLoaderLoadsOnlyOnce() {
        val loader = InterstitialAdLoader<InterstitialAdRequest>(InterstitialAdConfig(callback))
        // A non-null trackId marks the loader as already used, so loadAd answers at once with
        // REQUEST_TIMES_ERROR, which an untimed poll can read.
        loader.trackId = "loaded"
        loader.loadAd(InterstitialAdRequest("slot-1"))
        assertSame(AdLoadError.REQUEST_TIMES_ERROR, results.poll())
    }
}
