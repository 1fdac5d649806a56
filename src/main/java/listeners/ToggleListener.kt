package listeners

import android.view.View
import android.view.ViewGroup
import com.norvetra.light.led.light.tools.led.LedActivity

/**
 * Shows or hides the LED screen's controls; hidden, the painted root fills the screen.
 */
class ToggleListener(private val activity: LedActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val controls = (activity.mRootView as ViewGroup).getChildAt(0) ?: return
        // INVISIBLE, not GONE, keeps the controls' space, so nothing shifts when they return.
        controls.visibility = if (controls.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }
}
