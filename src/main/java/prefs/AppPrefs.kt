/*
 * Keeps one string preference, mid2, in the "app_prefs" store.
 */
package prefs

import com.norvetra.light.led.light.tools.utils.PrefsStore

object AppPrefs : PrefsStore("app_prefs") {
    var mid2 by stringPref()
}
