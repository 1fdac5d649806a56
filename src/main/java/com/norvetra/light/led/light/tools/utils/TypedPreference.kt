package com.norvetra.light.led.light.tools.utils

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * StringPreference's pattern for the other stored types.
 */
open class TypedPreference<T>(
    private val store: PrefsStore,
    private val key: String,
    private val defaultValue: T,
    private val onGet: ((T) -> Unit)?,
    private val validator: ((T) -> Boolean)?,
    private val read: SharedPreferences.(String, T) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val stored = store.preferences.read(key.ifEmpty { property.name }, defaultValue)
        onGet?.invoke(stored)
        return stored
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (validator != null && !validator.invoke(value)) return
        store.preferences.edit().write(key.ifEmpty { property.name }, value).apply()
    }
}

class BooleanPreference(store: PrefsStore, key: String, default: Boolean, onGet: ((Boolean) -> Unit)?, validator: ((Boolean) -> Boolean)?) :
    TypedPreference<Boolean>(store, key, default, onGet, validator, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

class IntPreference(store: PrefsStore, key: String, default: Int, onGet: ((Int) -> Unit)?, validator: ((Int) -> Boolean)?) :
    TypedPreference<Int>(store, key, default, onGet, validator, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

class FloatPreference(store: PrefsStore, key: String, default: Float, onGet: ((Float) -> Unit)?, validator: ((Float) -> Boolean)?) :
    TypedPreference<Float>(store, key, default, onGet, validator, SharedPreferences::getFloat, SharedPreferences.Editor::putFloat)

class LongPreference(store: PrefsStore, key: String, default: Long, onGet: ((Long) -> Unit)?, validator: ((Long) -> Boolean)?) :
    TypedPreference<Long>(store, key, default, onGet, validator, SharedPreferences::getLong, SharedPreferences.Editor::putLong)
