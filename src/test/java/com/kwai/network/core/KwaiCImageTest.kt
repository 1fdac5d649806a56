package com.kwai.network.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KwaiCImageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<String>()
    private val callback = object : ImageFetcher.LoadCallback {
        override fun onSuccess() { results += "ok" }
        override fun onFailure(e: Exception) { results += e.message!! }
    }

    private fun show(loader: ImageLoader, uri: String, sync: Boolean): ImageView {
        val view = ImageView(context)
        val options = DisplayConfig.Options().apply { syncLoading = sync }
        loader.displayImage(uri, view, options, ImageLoadListener2(options, WeakImageCallback(callback)))
        return view
    }

    private fun bitmapOf(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    @Test
    fun fileLoadsIntoViewAndSecondLoadComesFromCache() {
        val file = File(context.cacheDir, "ad.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val loader = ImageLoader(context)
        val first = show(loader, "file://" + file.path, true)
        assertEquals(Color.GREEN, bitmapOf(first).getPixel(1, 1))
        assertTrue(file.delete())
        val second = show(loader, "file://" + file.path, false)
        assertSame(bitmapOf(first), bitmapOf(second))
        assertEquals(listOf("ok", "ok"), results)
    }

    @Test
    fun missingFileReportsFailure() {
        show(ImageLoader(context), "file:///nowhere/ad.png", true)
        assertEquals(listOf("Image can't be loaded [file:///nowhere/ad.png]"), results)
    }

    @Test
    fun cacheKeepsOneSizePerUri() {
        val cache = ImageLoader(context).memoryCache
        cache.put("file:///a.png_10x10", CacheEntry())
        cache.put("file:///b.png_10x10", CacheEntry())
        cache.put("file:///a.png_20x20", CacheEntry())
        assertEquals(setOf("file:///b.png_10x10", "file:///a.png_20x20"), cache.keys().toSet())
    }

    @Test
    fun namesAreBase36Md5AndHex() {
        assertEquals("ghvoknsetrvovmofhh3jkvpy", Md5Encoder().generate("http://kwai.test/ad.png"))
        assertEquals("0fa0", HexEncoder.byte2hex(byteArrayOf(0x0f, 0xa0.toByte())))
    }
}
