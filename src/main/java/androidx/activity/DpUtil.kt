/*
 * Converts density-independent pixels to whole pixels with the system display density, rounding to
 * the nearest pixel.
 */
package androidx.activity

import android.content.res.Resources

object DpUtil {
    /**
     * For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28 px.
     */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
