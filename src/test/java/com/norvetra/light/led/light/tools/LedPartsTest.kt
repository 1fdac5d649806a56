/*
 * Inflates each view binding to see its required view found by id, then binds empty containers to
 * see the error naming the first id that cannot be found. LedCircleView is built once from an
 * attribute set and once with none, and its paints and sizes are read after measure. Values
 * written through delegated properties are read back from the raw preferences to see which key
 * each delegate uses.
 */
package com.norvetra.light.led.light.tools

import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.DpUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvetra.light.led.light.tools.led.LedCircleView
import com.norvetra.light.led.light.tools.utils.PrefsStore
import d8.FlashPrefs
import ledui.LedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.binding.CheckItemBinding
import ui.binding.DialogBinding
import ui.binding.ImageTextBinding
import ui.binding.LedViewBinding
import ui.binding.ListSeekBinding

/** The LED screen's parts: the view bindings, the colour dot and the preference delegates. */
@RunWith(RobolectricTestRunner::class)
class LedPartsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    /**
     * stringPref and floatPref store under the property's own name, while longPref stores under
     * the key it is given.
     */
    private object TestPrefs : PrefsStore("led_test") {
        var name by stringPref()
        var level by floatPref()
        var stamp by longPref("stamp_key")
    }

    /**
     * Binding throws a NullPointerException whose message names the missing id as package:id/name;
     * the text is checked exactly.
     */
    private fun missing(name: String, bind: () -> Any) =
        assertEquals("Missing required view with ID: ${app.packageName}:id/$name", assertThrows(NullPointerException::class.java) { bind() }.message)

    @Test
    fun bindingsInflateTheirLayoutsAndNameTheFirstMissingView() {
        assertEquals(R.id.s2, LedViewBinding.inflate(inflater).ledView.id)
        assertEquals(R.id.xn, ListSeekBinding.inflate(inflater).seekBar.id)
        assertEquals(R.id.rp, DialogBinding.inflate(inflater).cardView.id)
        assertEquals(R.id.a22, CheckItemBinding.inflate(inflater).descText.id)
        assertTrue(ImageTextBinding.inflate(inflater).root is ConstraintLayout)

        // Each container is empty, so the reported id is the first one the binding looks for,
        // which need not be the view checked above: ListSeekBinding reports qs, though its seekBar
        // is xn.
        missing("s2") { LedViewBinding.bind(FrameLayout(app)) }
        missing("qs") { ListSeekBinding.bind(ConstraintLayout(app)) }
        missing("fp") { DialogBinding.bind(ConstraintLayout(app)) }
        missing("gc") { CheckItemBinding.bind(ConstraintLayout(app)) }
        missing("qn") { ImageTextBinding.bind(ConstraintLayout(app)) }
        // Removing only tv_title from this layout makes ListSeekBinding find every other view it
        // needs and fail on that one.
        val led = inflater.inflate(R.layout.a3, null)
        led.findViewById<View>(R.id.tv_title)!!.let { (it.parent as ViewGroup).removeView(it) }
        missing("tv_title") { ListSeekBinding.bind(led) }
    }

    @Test
    fun colourDotDrawsFromItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ledColor, "#FF00FF00").addAttribute(R.attr.ledSelected, "true").build()
        val dot = LedCircleView(app, attrs)
        // Given an exact 100x80, the dot measures 80x80, taking the smaller side so it stays
        // square.
        dot.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY))
        assertEquals(80, dot.measuredWidth)
        assertEquals(80, dot.measuredHeight)
        assertEquals(0xFF00FF00.toInt(), dot.mCircleP.color)
        assertEquals(ContextCompat.getColor(app, R.color.oe), dot.mStokeP.color)
        assertEquals(DpUtil.dp(3f), dot.mStoke)
        // The radius leaves room for the stroke on both sides: (80 - 2 * dp(3)) / 2.
        assertEquals((80 - 2 * DpUtil.dp(3f)) / 2, dot.mRadius)

        val plain = LedCircleView(app, null)
        // With no attributes and no constraints the dot falls back to 32dp. Compared with the
        // first dot, the unselected stroke uses colour of and 1dp instead of oe and 3dp.
        plain.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertFalse(plain.mSelected)
        assertEquals(DpUtil.dp(32f), plain.measuredWidth)
        assertEquals(ContextCompat.getColor(app, R.color.o3), plain.mCircleP.color)
        assertEquals(ContextCompat.getColor(app, R.color.of), plain.mStokeP.color)
        assertEquals(DpUtil.dp(1f), plain.mStoke)
    }

    @Test
    fun preferencesStoreUnderThePropertyNameOrTheirKey() {
        // LedPrefs and FlashPrefs store under the property names selectedIndex and isEnabled.
        LedPrefs.selectedIndex = 7
        FlashPrefs.isEnabled = true
        TestPrefs.name = "torch"
        TestPrefs.level = 0.25f
        TestPrefs.stamp = 42L
        assertEquals(7, LedPrefs.preferences.getInt("selectedIndex", -1))
        assertTrue(FlashPrefs.preferences.getBoolean("isEnabled", false))
        assertEquals("torch", TestPrefs.preferences.getString("name", null))
        assertEquals(0.25f, TestPrefs.preferences.getFloat("level", 0f))
        assertEquals(42L, TestPrefs.preferences.getLong("stamp_key", 0L))
        // Reading stamp returns the value stored under stamp_key.
        assertEquals(42L, TestPrefs.stamp)
    }
}
