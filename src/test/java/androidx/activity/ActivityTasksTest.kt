/*
 * Exercises runnables and function objects in androidx.activity through the kind number passed to
 * their constructors. The behaviours covered are blurring native ad images, delivering activity
 * results, forwarding back presses, recreating activities and reporting them fully drawn. Each
 * test builds real Android or AndroidX objects under Robolectric, runs one object with a chosen
 * kind and checks the visible effect.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.norvetra.light.led.light.tools.R
import com.norvetra.light.led.light.tools.utils.ValueHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityTasksTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Counts onCreate calls in a companion counter, so a recreation shows up even though it makes
     * a new instance. It counts reportFullyDrawn calls without calling through to the superclass.
     */
    class CountingActivity : ComponentActivity() {
        var drawn = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            created++
        }
        override fun reportFullyDrawn() {
            drawn++
        }
        companion object {
            var created = 0
        }
    }

    @Test
    fun nativeAdImagesArePaintedBlurredIntoTheirBackground() {
        // NativeAdView runs with kind 4 and MaxNativeAdView with kind 5. In each, the image sits
        // two FrameLayouts deep, inside a container with id R.id.rx or R.id.rz respectively.
        for ((adView, kind, container) in listOf(Triple(NativeAdView(context), 4, R.id.rx), Triple(MaxNativeAdView(context), 5, R.id.rz))) {
            val source = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            // The left half is black and the right half white, so a blur shows up as an
            // intermediate red value at the x=32 boundary.
            for (x in 0 until 64) for (y in 0 until 64) source.setPixel(x, y, if (x < 32) Color.BLACK else Color.WHITE)
            val image = ImageView(context).apply { setImageDrawable(BitmapDrawable(context.resources, source)) }
            adView.addView(FrameLayout(context).apply { id = container; addView(FrameLayout(context).apply { addView(image) }) })
            JobRunnable(adView, kind).run()
            val background = (image.background as BitmapDrawable).bitmap
            assertEquals(64, background.width)
            val edge = background.getPixel(32, 32)
            // A red value strictly between 0 and 255 at the edge shows the blur, while the image's
            // own drawable must still be the untouched source bitmap.
            assertTrue(Color.red(edge) in 1..254)
            assertSame(source, (image.drawable as BitmapDrawable).bitmap)
        }
    }

    @Test
    fun resultsAndLaunchFailuresReachTheRegisteredCallback() {
        var requestCode = -1
        // Records the request code the registry assigns at launch instead of starting anything, so
        // results can then be delivered for that code.
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(code: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                requestCode = code
            }
        }
        val results = ArrayList<Any?>()
        registry.register("sync", ActivityResultContracts.RequestPermission()) { results.add(it) }.launch("p")
        // A synchronous result of true is handed straight to the permission callback.
        SynchronousResultRunnable(registry, requestCode, ActivityResultContract.SynchronousResult(true)).run()
        assertEquals(listOf<Any?>(true), results)

        registry.register("sender", ActivityResultContracts.StartIntentSenderForResult()) { results.add(it) }.launch(null)
        val failure = IntentSender.SendIntentException("no sender")
        // A SendIntentException becomes a RESULT_CANCELED result whose data holds the exception
        // under EXTRA_SEND_INTENT_EXCEPTION.
        SendIntentExceptionRunnable(registry, requestCode, failure).run()
        val cancelled = results[1] as ActivityResult
        assertEquals(Activity.RESULT_CANCELED, cancelled.resultCode)
        assertSame(failure, cancelled.data!!.getSerializableExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION))
    }

    @Test
    fun backInvocationGoesThroughTheDispatcher() {
        var pressed = 0
        val dispatcher = OnBackPressedDispatcher()
        dispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pressed++
            }
        })
        // The adapter chain forwards a system back invocation to the dispatcher, which runs the
        // enabled callback once.
        BackInvokedAdapter(BackPressedForwarder(dispatcher)).onBackInvoked()
        assertEquals(1, pressed)
    }

    @Test
    fun activityIsRecreatedUnlessFinishingAndReportsFullyDrawn() {
        val controller = Robolectric.buildActivity(CountingActivity::class.java).setup()
        val before = CountingActivity.created
        // Kind 2 recreates the activity, which shows as one more onCreate once the looper runs; a
        // finishing activity is not recreated.
        ActionRunnable(controller.get(), 2).run()
        ShadowLooper.idleMainLooper()
        assertEquals(before + 1, CountingActivity.created)

        val finishing = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        finishing.finish()
        val count = CountingActivity.created
        ActionRunnable(finishing, 2).run()
        ShadowLooper.idleMainLooper()
        assertEquals(count, CountingActivity.created)

        // Kind 0 calls reportFullyDrawn on an activity, and kind 1 on a ValueHolder sets its value
        // to null.
        ReportOrClearFunction(finishing, 0).invoke()
        assertEquals(1, finishing.drawn)
        val holder = ValueHolder().apply { value = "x" }
        ReportOrClearFunction(holder, 1).invoke()
        assertNull(holder.value)
    }
}
