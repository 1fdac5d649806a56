package ledui

import android.view.View
import android.view.ViewGroup
import com.norvetra.light.led.light.tools.led.LedActivity

/**
 * A tap on the lit screen brings back the controls that ToggleListener hid.
 */
class RootClickListener(private val activity: LedActivity) : View.OnClickListener {

    /**
     * Only shows the controls; unlike ToggleListener it never hides them.
     */
    override fun onClick(view: View) {
        (activity.mRootView as ViewGroup).getChildAt(0)?.visibility = View.VISIBLE
    }
}
