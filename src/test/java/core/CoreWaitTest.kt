/*
 * Tests AdWaitProcessor.waitForAd against an AdsEnvironment whose report callback records "scene,
 * count of existed, result" as a string. A cached native ad for scene "s" is returned and removed
 * from the cache. An empty cache ends in failure 503. An owner that is already destroyed gets
 * failure 306 and its ad stays cached. Every wait also hands a WaitHandle to the callback the test
 * passes in.
 */
package core

import androidx.lifecycle.Lifecycle
import app.ads.listener.AdLoadInfo
import app.ads.result.AdResult
import app.advert.wait.AdWaitProcessor
import app.advert.wait.WaitHandle
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.jallazo.source.NativeLayouts
import com.jallazo.source.ironsource.IronNative
import config.AdIdConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import v4.AdItem
import v4.NativeAdView
import x4.AdsEnvironment
import x4.LoadRequest

/** waitForAd returns the scene's cached ad within the timeout, or the failure, and reports it. */
@RunWith(RobolectricTestRunner::class)
class CoreWaitTest {
    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
    private val reports = ArrayList<String>()
    /**
     * Each report reads as the scene, then the size of existed, then the result's toString.
     */
    private val env = AdsEnvironment(AdCache()) { scene, existed, result -> reports += "$scene ${existed.size} $result" }
    private val handles = ArrayList<WaitHandle>()

    /**
     * Builds an IronNative for scene "s" from a LevelPlayNativeAd and an AdInfo, without loading
     * anything.
     */
    private fun ad() = IronNative(AdLoadInfo("s", AdIdConfig("n", "1", "ironsource", "native", "u")), NativeLayouts,
        LevelPlayNativeAd("u"), AdInfo("ironSource", 0.001, "u"))

    /**
     * NativeAdView::class.java is cast to Class<AdItem> to match waitForAd's parameter type, which
     * is why the unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun wait(scene: String, minState: Lifecycle.State = Lifecycle.State.STARTED) = runBlocking {
        AdWaitProcessor(env).waitForAd(NativeAdView::class.java as Class<AdItem>, { handles += it }, LoadRequest(scene, activity, 100),
            activity, minState, null)
    }

    @Test
    fun returnsTheCachedAdOrTimesOut() {
        val ad = ad()
        env.adCache.add(ad)
        assertSame(ad, (wait("s") as AdResult.AdSuccess).value)
        // A successful wait takes the ad out of the cache, so the second wait finds nothing and
        // fails with 503.
        assertTrue(env.adCache.ads.isEmpty())
        assertEquals(503, (wait("s") as AdResult.AdFailure).code)
        // Both waits gave a handle, the failed one included.
        assertEquals(2, handles.size)
        // existed was empty in both reports.
        assertTrue(reports[0], reports[0].startsWith("s 0 AdSuccess("))
        assertTrue(reports[1], reports[1].startsWith("s 0 AdFailure(503"))
    }

    @Test
    fun aDestroyedOwnerGetsAFailureAndTheAdIsRecycled() {
        val ad = ad()
        env.adCache.add(ad)
        // The activity goes through setup and then destroy, so its lifecycle is past STARTED
        // before the wait starts.
        val destroyed = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().destroy().get()
        val result = runBlocking {
            @Suppress("UNCHECKED_CAST")
            AdWaitProcessor(env).waitForAd(NativeAdView::class.java as Class<AdItem>, { }, LoadRequest("s", destroyed, 100),
                destroyed, Lifecycle.State.STARTED, null)
        }
        assertEquals(306, (result as AdResult.AdFailure).code)
        // The ad was not handed to the destroyed owner and stays in the cache.
        assertEquals(listOf(ad), env.adCache.ads)
    }
}
