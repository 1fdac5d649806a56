/*
 * Blurs cheaply. Blurring at a quarter of the width and height touches one sixteenth of the
 * pixels, and the filtered upscale at the end smooths the result further. transform reads the
 * small bitmap's ARGB pixels and runs blur twice: first horizontally, then vertically on that
 * output. It builds a new ARGB_8888 bitmap from the result.
 */
package bitmaps

import android.content.Context
import android.graphics.Bitmap

/**
 * Turns an ad image into a soft background: the image is shrunk, box-blurred and scaled back to
 * its own size.
 */
object BitmapTransformer {

    @JvmStatic
    fun transform(context: Context, bitmap: Bitmap): Bitmap {
        // The radius is about 2 dp in pixels, and never below 1. At density 2.625 it is 5.25,
        // truncated to 5, so each pass averages up to 11 pixels.
        val radius = maxOf(1, (2 * context.resources.displayMetrics.density).toInt())
        // Each side is cut to a quarter, but kept at least 1 px: 1080x600 becomes 270x150, and a
        // 3x1 image becomes 1x1.
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 4), maxOf(1, bitmap.height / 4), true)
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // The two one-dimensional passes together give the same result as a square box average, at
        // lower cost.
        val blurred = blur(blur(pixels, w, h, radius, true), w, h, radius, false)
        // Builds a new bitmap from the blurred pixels, at the small size.
        val result = Bitmap.createBitmap(blurred, w, h, Bitmap.Config.ARGB_8888)
        // Bilinear filtering on the way back to the original size spreads the blur further.
        return Bitmap.createScaledBitmap(result, bitmap.width, bitmap.height, true)
    }

    private fun blur(src: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean): IntArray {
        val out = IntArray(src.size)
        for (y in 0 until h) {
            for (x in 0 until w) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                var n = 0
                for (k in -radius..radius) {
                    val xx = if (horizontal) x + k else x
                    val yy = if (horizontal) y else y + k
                    // Pixels outside the image are skipped, so edge pixels average fewer
                    // neighbours. k = 0 is always in bounds, so n is at least 1 and the division
                    // below never divides by zero.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue
                    val p = src[yy * w + xx]
                    // ushr keeps alpha from sign-extending. Each channel is summed apart from the
                    // others, so each average stays in 0..255.
                    a += p ushr 24
                    r += p shr 16 and 0xff
                    g += p shr 8 and 0xff
                    b += p and 0xff
                    n++
                }
                // Integer division truncates each average, for example 767 / 3 = 255.
                out[y * w + x] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
        return out
    }
}
