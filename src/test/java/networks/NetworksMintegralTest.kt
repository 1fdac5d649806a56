/*
 * Robolectric tests of the Mintegral ad source. They check bid token retrieval, loading and
 * showing every ad type, the failure path for an empty unit id and the failure path for a native
 * load with no campaigns. Ads are loaded through MintegralSource with a context built by
 * networksContext, and each call is made synchronous with runBlocking. Events sent through the
 * global AdEventDispatcher are collected by a NetworksEvents listener. That listener is registered
 * before each test and removed after it, so the expected event lists count only calls made in the
 * same test.
 */
package networks

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdType
import app.ads.result.AdResult
import app.mintegral.MintegralBidListener
import app.mintegral.MintegralLoader
import app.mintegral.MintegralNativeListener
import app.mintegral.NativeEventTracker
import com.jallazo.item.FullscreenItemImpl
import com.jallazo.source.mintegral.MintegralBanner
import com.jallazo.source.mintegral.MintegralNative
import com.jallazo.source.mintegral.MintegralRewarded
import com.jallazo.source.mintegral.MintegralSource
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidNativeHandler
import com.norvetra.light.led.light.tools.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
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
import org.robolectric.shadows.ShadowLog
import v4.AdItem

@RunWith(RobolectricTestRunner::class)
class NetworksMintegralTest {
    /**
     * JUnit creates a new test class instance for each test, so each test gets a fresh, empty
     * event recorder.
     */
    private val events = NetworksEvents()

    @Before
    fun listen() {
        AdEventDispatcher.listeners += events
    }

    /**
     * Without this removal, recorders from earlier tests would stay registered on the shared
     * dispatcher and keep collecting events.
     */
    @After
    fun stop() {
        AdEventDispatcher.listeners -= events
    }

    /**
     * The unit id defaults to "unit". An empty id is passed to exercise the failure path.
     */
    private fun load(type: AdType, unitId: String = "unit") =
        runBlocking { MintegralSource.load(networksContext("mintegral", type, unitId)) }

    /**
     * Any result other than AdSuccess throws ClassCastException here, which fails the calling
     * test.
     */
    private fun loaded(type: AdType) = (load(type) as AdResult.AdSuccess<AdItem>).value

    @Test
    fun bidTokenComesBackOrFailsByName() {
        val token = runBlocking { MintegralLoader.loadBidToken(BidManager("p", "u")) }.getOrThrow()
        assertEquals("token_u", token.bidToken)
        // Wraps the continuation in a listener and lets the lambda fire one callback. The result
        // is the failure message, or null on success. The callback must resume synchronously, or
        // runBlocking never returns.
        fun bid(answer: (MintegralBidListener) -> Unit) = runBlocking {
            suspendCancellableCoroutine<Result<BidResponsed>> { answer(MintegralBidListener(it)) }
        }.exceptionOrNull()?.message
        // A null failure message falls back to a fixed code, a non-null message is passed through
        // unchanged, and a null success counts as a failure.
        assertEquals("BID_TOKEN_ERROR", bid { it.onFailed(null) })
        assertEquals("no fill", bid { it.onFailed("no fill") })
        assertEquals("BID_TOKEN_IS_NULL", bid { it.onSuccessed(null) })
    }

    @Test
    fun eachTypeLoadsWithTheBidPriceAndShows() {
        val app = RuntimeEnvironment.getApplication()
        val banner = loaded(AdType.Banner) as MintegralBanner
        assertEquals(1.5, banner.value, 0.0)
        assertEquals("USD", banner.currency)
        val bannerBox = FrameLayout(app)
        banner.attachTo(bannerBox)
        assertSame(banner.view, bannerBox.getChildAt(0))

        val native = loaded(AdType.Native) as MintegralNative
        val nativeBox = FrameLayout(app)
        native.showIn(nativeBox)
        assertEquals("Ad", nativeBox.findViewById<TextView>(R.id.a1m)!!.text.toString())
        nativeBox.getChildAt(0).performClick()
        // The list has collected events since @Before, so it holds the banner's events followed by
        // the native ad's, with the click last. Note that the native sequence expects "paid"
        // before "impression".
        assertEquals(listOf("shown", "impression", "paid", "shown", "paid", "impression", "clicked"), events.names)

        // setup() drives the activity to the resumed state before the fullscreen items are shown
        // in it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for (type in listOf(AdType.Interstitial, AdType.Open, AdType.Rewarded)) {
            val item = loaded(type) as FullscreenItemImpl
            assertEquals(type, item.type)
            // Because this starts as null, the check below also proves the close callback ran
            // before show returned.
            var closed: Boolean? = null
            item.show(activity) { closed = it }
            assertEquals(true, closed)
        }
        assertTrue(ShadowLog.getLogsForTag("AdsProvider").any { it.msg.startsWith("onAdRewarded AdItem.Rewarded(source=mintegral") })
        // This compares exact classes, so a rewarded load must produce MintegralRewarded itself,
        // not some other FullscreenItemImpl.
        assertEquals(MintegralRewarded::class, loaded(AdType.Rewarded)::class)
    }

    @Test
    fun loadWithoutAdUnitIdFailsWithTheSdkMessage() {
        // Every ad type, not just one, must fail with the same code and message when the unit id
        // is empty.
        for (type in AdType.entries) {
            val result = load(type, "") as AdResult.AdFailure
            assertEquals(401, result.code)
            assertEquals("unit id is empty", result.message)
        }
    }

    @Test
    fun nativeLoadWithNoCampaignFails() {
        val context = networksContext("mintegral", AdType.Native, "unit")
        val handler = MBBidNativeHandler(emptyMap(), context.request.context)
        val result = runBlocking {
            suspendCancellableCoroutine<AdResult<v4.NativeAdView>> {
                // An empty campaign list passed to onAdLoaded must fail the load instead of
                // producing a native view.
                MintegralNativeListener(NativeEventTracker(), it, context, handler, 1.0, "USD").onAdLoaded(mutableListOf(), 0)
            }
        } as AdResult.AdFailure
        assertEquals("campaigns is empty", result.message)
    }
}
