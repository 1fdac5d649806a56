/*
 * Shows the screen filled with one color, plus a color list and a brightness slider. On create it
 * restores the chosen index from LedPrefs, fills the list through ColorAdapter, and paints the
 * side panel and root view with that color. Picking a color moves the single selected flag, saves
 * its position and repaints. Dragging the seek bar sets the window's screen brightness to progress
 * divided by max.
 */
package com.norvetra.light.led.light.tools.led

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import colors.ColorItem
import com.norvetra.light.led.light.tools.ActivityViewBindingDelegate
import com.norvetra.light.led.light.tools.R
import ui.binding.ListSeekBinding
import ui.binding.LedViewBinding
import com.norvetra.light.led.light.tools.ui.BaseActivity
import app.core.AppContext.getAppContext as appContext
import ledui.ColorAdapter
import ledui.ColorHolder
import ledui.LedPrefs
import ledui.RootClickListener
import listeners.ToggleListener

class LedActivity: BaseActivity() {

    private var firstLaunch = true
    lateinit var mRootView: View
    /**
     * There are twelve fixed colors, and their order defines the index stored in
     * LedPrefs.selectedIndex.
     */
    private val colorItems = arrayListOf(
        ColorItem(ContextCompat.getColor(appContext(), R.color.o3)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o7)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o8)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o9)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o_)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.oa)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.ob)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.oc)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.od)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o4)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o5)),
        ColorItem(ContextCompat.getColor(appContext(), R.color.o6))
    )

    private val bindingDelegate = ActivityViewBindingDelegate(this, ListSeekBinding::class.java)
    private val binding: ListSeekBinding by bindingDelegate

    /**
     * Window attributes are edited and then assigned back, because the assignment is what makes
     * the window apply the new brightness; 1f is full brightness.
     */
    fun setScreenBrightness(screenBrightness: Float) {
        val lp = window.attributes
        lp.screenBrightness = screenBrightness
        window.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRootView = findViewById<View>(android.R.id.content)!!
        mRootView.setOnClickListener(RootClickListener(this))

        val selectedIndex = LedPrefs.selectedIndex
        // An unset index (-1) or one past the end, such as 12 with twelve colors, falls back to
        // the first color, so one item starts selected.
        if (selectedIndex == -1 || selectedIndex >= colorItems.size) {
            colorItems.first().selected = true
        } else {
            colorItems[selectedIndex].selected = true
        }

        binding.run {

            val layoutManager = GridLayoutManager(this@LedActivity, 1)
            list.layoutManager = layoutManager

            val adapter = ColorAdapter(this@LedActivity, colorItems)
            adapter.onItemClickListener = object : GenericListAdapter.OnItemClickListener<ColorItem, LedViewBinding> {
                override fun onItemClick(holder: ColorHolder<LedViewBinding>?, position: Int, data: ColorItem) {

                    // unseletecd
                    colorItems.firstOrNull { it.selected }?.selected = false
                    // selected
                    data.selected = true
                    LedPrefs.selectedIndex = position
                    adapter.notifyDataSetChanged()
                    rightPanel.setBackgroundColor(data.color)
                    mRootView.setBackgroundColor(data.color)
                }
            }
            list.adapter = adapter
            seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Brightness is the filled fraction of the bar; for a max of 100, progress
                        // 25 gives 0.25.
                        val alpha = progress.toFloat() / (seekBar.max).toFloat()
                        setScreenBrightness(alpha)
                    }
                }
                override fun onStartTrackingTouch(bar: SeekBar?) {
                }
                override fun onStopTrackingTouch(bar: SeekBar?) {
                    // Releasing the thumb at zero overrides the 0 set while dragging with one step
                    // above it, such as 0.01 for a max of 100, so brightness is never left at 0.
                    if (bar?.progress == 0) {
                        setScreenBrightness(1f / (seekBar.max).toFloat())
                        return
                    }
                }
            })
            // The progress is set in code, so fromUser is false and the listener does not change
            // brightness again.
            setScreenBrightness(0.5f)
            seekBar.progress = 50
            colorItems.firstOrNull { it.selected }?.let {
                rightPanel.setBackgroundColor(it.color)
                mRootView.setBackgroundColor(it.color)
            }

            image.setOnClickListener(ToggleListener(this@LedActivity))
        }
    }
}
