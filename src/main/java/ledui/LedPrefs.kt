package ledui

import com.norvetra.light.led.light.tools.utils.PrefsStore

/**
 * Kept in its own prefs file, apart from the flash and app settings.
 */
object LedPrefs : PrefsStore("led_prefs") {
    /** -1 until a colour is chosen. */
    var selectedIndex by intPref(-1)
}
