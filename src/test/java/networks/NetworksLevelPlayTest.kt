/*
 * Tests LevelPlaySource loads and the items they produce: native rendering and reuse of its
 * layout, impressions and clicks once a container is attached, sharing a container with a
 * Mintegral native, banner attachment, the interstitial and rewarded show paths, and failure on an
 * empty unit id. NetworksEvents records the events, and it is registered on AdEventDispatcher for
 * each test only, so expected lists hold just that test's events.
 */
package networks

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.appcompat.app.AppCompatActivity
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdType
import app.ads.result.AdResult
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.jallazo.source.ironsource.IronBanner
import com.jallazo.source.ironsource.IronNative
import com.jallazo.source.ironsource.IronSourceInterstitial
import com.jallazo.source.ironsource.IronSourceRewarded
import com.jallazo.source.ironsource.LevelPlaySource
import com.jallazo.source.mintegral.MintegralNative
import com.jallazo.source.mintegral.MintegralSource
import com.norvetra.light.led.light.tools.R
import f5.RewardedListeners
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import android.widget.TextView
import v4.AdStatus

@RunWith(RobolectricTestRunner::class)
class NetworksLevelPlayTest {
    private val events = NetworksEvents()

    @Before
    fun listen() {
        // AdEventDispatcher.listeners is shared across tests, so the recorder is added here and
        // removed in stop.
        AdEventDispatcher.listeners += events
    }

    @After
    fun stop() {
        AdEventDispatcher.listeners -= events
    }

    /**
     * unitId defaults to "unit"; an empty one makes the load fail.
     */
    private fun load(type: AdType, unitId: String = "unit") =
        runBlocking { LevelPlaySource.load(networksContext("ironsource", type, unitId)) }

    /**
     * The cast throws if the load failed, which fails the test.
     */
    private fun loaded(type: AdType) = (load(type) as AdResult.AdSuccess<*>).value

    @Test
    fun nativeRendersIntoOneLayoutAndReportsNoCloseWhenShownAgain() {
        val item = loaded(AdType.Native) as IronNative
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        item.showIn(container)
        // Showing the same item twice in one container reuses a single NativeAdLayout, so the
        // child count stays at 1.
        item.showIn(container)
        assertEquals(1, container.childCount)
        val layout = container.getChildAt(0) as NativeAdLayout
        assertEquals("Ad", layout.findViewById<TextView>(R.id.a1m)!!.text.toString())
        assertEquals("Open", layout.findViewById<TextView>(R.id.fm)!!.text.toString())
        // Each showIn reports shown, and nothing reports closed. No impression is recorded because
        // this container is never attached, unlike the one in the next test.
        assertEquals(listOf("shown", "shown"), events.names)
        assertEquals("ironsource", item.origin())
    }

    @Test
    fun eachAdShownInAnAttachedLayoutCountsOneImpressionAndItsClicks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Setting the container as the content view attaches it to the activity's window.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        (loaded(AdType.Native) as IronNative).showIn(container)
        (loaded(AdType.Native) as IronNative).showIn(container)
        // Idling the main looper runs posted work; in this test's expected list that brings two
        // impression and paid pairs.
        shadowOf(Looper.getMainLooper()).idle()
        container.getChildAt(0).performClick()
        // One click on the layout and one on the fm view each report clicked.
        container.findViewById<TextView>(R.id.fm)!!.performClick()
        assertEquals(listOf("impression", "paid", "shown", "shown", "impression", "paid", "clicked", "clicked"), events.names)
    }

    @Test
    fun aLevelPlayAdAfterAMintegralAdGetsALayoutOfItsOwn() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        val mintegral = runBlocking { MintegralSource.load(networksContext("mintegral", AdType.Native, "unit")) }
        ((mintegral as AdResult.AdSuccess<*>).value as MintegralNative).showIn(container)
        val mintegralLayout = container.getChildAt(0)
        (loaded(AdType.Native) as IronNative).showIn(container)
        // Showing the LevelPlay ad hides the Mintegral layout. Exactly one visible child remains,
        // and it is a NativeAdLayout.
        assertEquals(View.GONE, mintegralLayout.visibility)
        assertTrue(container.children.single { it.visibility == View.VISIBLE } is NativeAdLayout)
    }

    @Test
    fun bannerAttachesToItsContainer() {
        val item = loaded(AdType.Banner) as IronBanner
        // The container starts with a placeholder child. After attachTo it still has one child,
        // the banner itself.
        val container = FrameLayout(RuntimeEnvironment.getApplication()).apply { addView(FrameLayout(context)) }
        item.attachTo(container)
        assertEquals(1, container.childCount)
        assertSame(item.banner, container.getChildAt(0))
    }

    @Test
    fun fullscreenItemsShowAndClose() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val interstitial = loaded(AdType.Interstitial) as IronSourceInterstitial
        assertEquals(AdStatus.Ready, interstitial.status)
        var closed: Boolean? = null
        // The close callback gets true, and the item goes from Ready to Expired.
        interstitial.show(activity) { closed = it }
        assertEquals(true, closed)
        assertEquals(AdStatus.Expired, interstitial.status)
        assertEquals(listOf("shown", "impression", "paid", "closed"), events.names)

        val rewarded = loaded(AdType.Rewarded) as IronSourceRewarded
        assertEquals(AdStatus.Ready, rewarded.status)
        var earned: Boolean? = null
        rewarded.showRewardedAd(activity) { earned = it }
        assertEquals(true, earned)
        // The reward shows up as a log line under the AdsProvider tag, which starts with the
        // rewarded item's description.
        assertTrue(ShadowLog.getLogsForTag("AdsProvider").any { it.msg.startsWith("onAdRewarded AdItem.Rewarded(source=ironsource") })
        // No rewarded listener is left registered once the show has finished.
        assertTrue(RewardedListeners.listeners.isEmpty())
    }

    @Test
    fun loadWithoutAdUnitIdFails() {
        // Every type fails the same way when its unit id is empty.
        for (type in listOf(AdType.Banner, AdType.Native, AdType.Interstitial, AdType.Rewarded)) {
            val result = load(type, "") as AdResult.AdFailure
            assertEquals(401, result.code)
            assertEquals("ad unit id is empty", result.message)
        }
        // A rewarded load that fails leaves no listener registered.
        assertTrue(RewardedListeners.listeners.isEmpty())
    }
}
