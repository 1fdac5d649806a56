/*
 * Handles taps on main-screen controls, choosing the action by index. Index 0 opens LedActivity.
 * Any other index flips the saved flash mode, mirrors it on the toggle button, stops running flash
 * work and broadcasts an SOS cancel.
 */
package app.ui.main

import android.content.Intent
import android.view.View
import com.norvetra.light.led.light.tools.FlashService
import com.norvetra.light.led.light.tools.led.LedActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import d8.FlashPrefs
import d8.SosController
import app.core.AppContext

class MainClickListener(
    val activity: MainActivity,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                activity.startActivity(
                    Intent(activity, LedActivity::class.java).apply {
                        // Tags the launch as coming from the main screen under the key_from extra.
                        putExtra("key_from", "from_main")
                    },
                )
            }

            else -> {
                val enabled = !FlashPrefs.isEnabled
                FlashPrefs.isEnabled = enabled
                // Reads the value back from FlashPrefs, so the button shows what was stored.
                activity.binding.toggleButton.isActivated = FlashPrefs.isEnabled
                FlashService.stopAll()
                AppContext.context.sendBroadcast(Intent("action_cancel_sos"))
                // Re-apply the new mode only while the flashlight is on
                if (activity.mFlashModel.isFlashlightOn.value == true) {
                    // A newly enabled mode stops flashing and returns early. Otherwise the
                    // canceller is cancelled and steady flash is switched back on.
                    if (FlashPrefs.isEnabled) {
                        activity.stopFlashing()
                        return
                    }
                    activity.canceller?.cancel(null)
                    SosController.setFlash(true)
                }
            }
        }
    }
}
