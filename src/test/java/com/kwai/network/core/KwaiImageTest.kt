/*
 * Tests the image loading stack with real bitmaps. Small solid-colour PNGs are written to the
 * cache directory and displayed through ImageLoader into ImageViews. The shared callback records
 * each outcome as "ok" or as the failure message. Cases cover a second load served from memory
 * after the file is gone, a view dropping an earlier asynchronous load when given a new image, an
 * image template falling back to its alternate URL, failure reporting, the one-size-per-URI cache
 * rule and the name encoders. Native graphics mode is used so that pixels written and read back
 * carry real colours.
 */
package com.kwai.network.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KwaiImageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<String>()
    /**
     * Successes and failures go into one ordered list, so tests can assert both the count and the
     * order of callbacks.
     */
    private val callback = object : ImageFetcher.LoadCallback {
        override fun onSuccess() { results += "ok" }
        override fun onFailure(e: Exception) { results += e.message!! }
    }

    /**
     * Writes a 4x4 bitmap filled with one colour as a PNG, so any pixel, such as (1, 1), shows
     * which file was displayed.
     */
    private fun png(name: String, color: Int) = File(context.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * When sync is true, the tests read the view right after the call, so the bitmap is expected
     * to be in place on return. When it is false, the load is left to the engine executor.
     */
    private fun show(loader: ImageLoader, uri: String, sync: Boolean, view: ImageView = ImageView(context)): ImageView {
        val options = DisplayConfig.Options().apply { syncLoading = sync }
        loader.displayImage(uri, view, options, CallbackImageLoadListener(options, WeakImageCallback(callback)))
        return view
    }

    private fun bitmapOf(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    @Test
    fun fileLoadsIntoViewAndSecondLoadComesFromCache() {
        val file = png("ad.png", Color.GREEN)
        val loader = ImageLoader(context)
        val first = show(loader, "file://" + file.path, true)
        assertEquals(Color.GREEN, bitmapOf(first).getPixel(1, 1))
        // Deleting the file proves the second display cannot read from disk. It must come from the
        // memory cache, which returns the very same Bitmap instance.
        assertTrue(file.delete())
        val second = show(loader, "file://" + file.path, false)
        assertSame(bitmapOf(first), bitmapOf(second))
        assertEquals(listOf("ok", "ok"), results)
    }

    @Test
    fun viewGivenAnotherImageDropsTheEarlierLoad() {
        val loader = ImageLoader(context)
        // The red image starts loading asynchronously, then the blue one is shown synchronously on
        // the same view.
        val view = show(loader, "file://" + png("slow.png", Color.RED).path, false)
        show(loader, "file://" + png("fast.png", Color.BLUE).path, true, view)
        // Draining the executor lets the red load finish, and idling the main looper runs anything
        // it posted. The view must still show blue, with only one success reported.
        loader.engine.executor.shutdown()
        loader.engine.executor.awaitTermination(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.BLUE, bitmapOf(view).getPixel(1, 1))
        assertEquals(listOf("ok"), results)
    }

    @Test
    fun imageNodeShowsItsAlternateUrlWhenItsUrlFails() {
        val alt = "file://" + png("alt.png", Color.YELLOW).path
        val payload = ProtoPayload().apply {
            // url and hdUrl point at missing files, so only altUrl can supply a bitmap. scaleType
            // 2 is expected to map to CENTER_CROP.
            image = ImageObject().apply { url = "file:///nowhere/a.png"; hdUrl = "file:///nowhere/hd.png"; altUrl = alt; scaleType = 2 }
        }
        val viewInfo = ViewInfo(AdViewStyle(), context, PixelSize(100, 100))
        val factory = ImageRequestFactory()
        val header = factory.createLayoutState(viewInfo, ServiceProviderImpl(), 0, payload, HashMap<Int, AdTemplate<*>>()) as ImageTemplate.Header
        assertEquals("file:///nowhere/a.png", header.url)
        assertEquals(ImageView.ScaleType.CENTER_CROP, header.scaleType)
        val node = factory.createNode(AdTemplate.Builder(header, LayoutParams(), viewInfo, ServiceProviderImpl())) as ImageTemplate
        node.onCreate(FrameLayout(context))
        node.onBind()
        val view = node.view as ImageView
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each time (about two
        // seconds in all), until the fallback load sets a drawable.
        for (i in 0 until 100) {
            if (view.drawable != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Color.YELLOW, bitmapOf(view).getPixel(1, 1))
    }

    @Test
    fun missingFileReportsFailure() {
        show(ImageLoader(context), "file:///nowhere/ad.png", true)
        // The failure message carries the URI in square brackets.
        assertEquals(listOf("Image can't be loaded [file:///nowhere/ad.png]"), results)
    }

    @Test
    fun cacheKeepsOneSizePerUri() {
        val cache = ImageLoader(context).memoryCache
        // Keys are the URI plus _WxH. Adding a 20x20 entry for a.png evicts its 10x10 entry, while
        // b.png keeps its own.
        cache.put("file:///a.png_10x10", CacheEntry())
        cache.put("file:///b.png_10x10", CacheEntry())
        cache.put("file:///a.png_20x20", CacheEntry())
        assertEquals(setOf("file:///b.png_10x10", "file:///a.png_20x20"), cache.keys().toSet())
    }

    @Test
    fun namesAreBase36Md5AndHex() {
        // Checks the generator's base-36 MD5 name for a URL, and byte2hex writing each byte as two
        // lowercase hex digits: 0x0f then 0xa0.
        assertEquals("ghvoknsetrvovmofhh3jkvpy", Md5FileNameGenerator().generate("http://kwai.test/ad.png"))
        assertEquals("0fa0", HexEncoder.byte2hex(byteArrayOf(0x0f, 0xa0.toByte())))
    }
}
