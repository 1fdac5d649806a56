/*
 * Opens a private SharedPreferences file by name and hands out typed delegates bound to it.
 * Factories other than longPref pass an empty key. StringPreference then falls back to the
 * property name.
 */
package com.norvetra.light.led.light.tools.utils

import android.content.Context
import android.content.SharedPreferences
import app.core.AppContext

open class PrefsStore(name: String) {
    val preferences: SharedPreferences =
        AppContext.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun booleanPref(default: Boolean) = BooleanPreference(this, "", default, null, null)
    fun intPref(default: Int) = IntPreference(this, "", default, null, null)
    fun stringPref() = StringPreference(this, "", "", null, null)

    fun floatPref(): FloatPreference = FloatPreference(this, "", 0.0f, null, null)

    fun longPref(key: String = ""): LongPreference = LongPreference(this, key, 0L, null, null)
}
