/*
 * Drives the LED colour screen through Robolectric along the same path a user takes. open() starts
 * the launcher, follows its intent to the main screen, clicks the LED button and builds
 * LedActivity from the intent that click produced. Each test first writes LedPrefs.selectedIndex,
 * which the screen reads when it is created. It then checks the root background colour, which
 * colour dot is selected, the window brightness or the visibility of the controls. The main looper
 * is idled after opening and after clicks, so work posted by the screen has run before anything is
 * asserted.
 */
package com.norvetra.light.led.light.tools

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvetra.light.led.light.tools.led.LedActivity
import com.norvetra.light.led.light.tools.led.LedCircleView
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import ledui.LedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The LED colour screen, opened from the main screen's LED button. */
@RunWith(RobolectricTestRunner::class)
class LedScreenTest {

    /**
     * Going through the main screen means the intent carries the extras the main screen puts on
     * it. Its key_from extra must be "from_main" before LedActivity is built.
     */
    private fun open(): LedActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        main.binding.btnLed.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("from_main", intent.getStringExtra("key_from"))
        // Idling here runs the work posted during setup, so the colour list's view holders can be
        // looked up by dot().
        return Robolectric.buildActivity(LedActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun color(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    /**
     * The cast throws ClassCastException if the root background is not a plain ColorDrawable.
     */
    private fun painted(led: LedActivity) = (led.mRootView.background as ColorDrawable).color

    /**
     * Each !! fails the test if the list, the holder bound at that position or its circle view is
     * missing, so the position must be laid out on screen.
     */
    private fun dot(led: LedActivity, position: Int) =
        led.findViewById<RecyclerView>(R.id.xj)!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<LedCircleView>(R.id.s2)!!

    @Test
    fun opensWithTheStoredColour() {
        // The index is stored before open() because the screen reads it once, at creation.
        LedPrefs.selectedIndex = 3
        val led = open()
        assertEquals(color(R.color.o9), painted(led))
        assertEquals(color(R.color.o9), (led.findViewById<View>(R.id.sl)!!.background as ColorDrawable).color)
        assertTrue(dot(led, 3).mSelected)
        assertFalse(dot(led, 0).mSelected)
        // Brightness 0.5 goes with progress 50, as in the seek-bar test, where 30 gives 0.3.
        assertEquals(0.5f, led.window.attributes.screenBrightness)
        assertEquals(50, led.findViewById<SeekBar>(R.id.xn)!!.progress)
    }

    @Test
    fun clickedColourRepaintsAndIsRemembered() {
        // The test clicks the dot's parent, the list item, not the circle view itself.
        LedPrefs.selectedIndex = 0
        val led = open()
        (dot(led, 5).parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, LedPrefs.selectedIndex)
        assertEquals(color(R.color.oa), painted(led))
        // A second, fresh LedActivity reads index 5 back from LedPrefs and is painted oa, so the
        // choice outlives the screen that made it.
        assertEquals(color(R.color.oa), painted(open()))
    }

    @Test
    fun storedIndexOutOfRangeFallsBackToTheFirstColour() {
        // 12 lies beyond the colour list and -1 before it, and both must fall back to position 0,
        // painted o3.
        for (index in listOf(12, -1)) {
            LedPrefs.selectedIndex = index
            val led = open()
            assertEquals(color(R.color.o3), painted(led))
            assertTrue(dot(led, 0).mSelected)
        }
    }

    @Test
    fun seekBarSetsTheWindowBrightness() {
        val led = open()
        val seekBar = led.findViewById<SeekBar>(R.id.xn)!!
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        // Progress is set, then the captured listener is called by hand with fromUser true, as a
        // drag would do.
        seekBar.progress = 30
        listener.onProgressChanged(seekBar, 30, true)
        assertEquals(0.3f, led.window.attributes.screenBrightness)
        seekBar.progress = 0
        listener.onProgressChanged(seekBar, 0, true)
        listener.onStopTrackingTouch(seekBar)
        // Progress 0 does not give brightness 0: after the change and the end of tracking, the
        // window holds 0.01.
        assertEquals(0.01f, led.window.attributes.screenBrightness)
    }

    @Test
    fun imageHidesTheControlsAndATapOnTheLightBringsThemBack() {
        val led = open()
        // The parent of view sd is taken, so the visibility checked is that of the whole controls
        // container.
        val controls = led.findViewById<View>(R.id.sd)!!.parent as View
        // Clicking view qs hides the controls, and clicking the root view shows them again.
        led.findViewById<View>(R.id.qs)!!.performClick()
        assertEquals(View.INVISIBLE, controls.visibility)
        led.mRootView.performClick()
        assertEquals(View.VISIBLE, controls.visibility)
    }
}
