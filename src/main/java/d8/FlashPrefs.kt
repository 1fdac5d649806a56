/*
 * Stores one boolean flag, false until first set, in the "flash_prefs" preference store.
 */
package d8

import com.norvetra.light.led.light.tools.utils.PrefsStore

object FlashPrefs : PrefsStore("flash_prefs") {
    var isEnabled by booleanPref(false)
}
