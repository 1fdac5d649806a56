/*
 * Serves as a property delegate that reads and writes one string in a PrefsStore, keyed by the
 * given key or else by the property name.
 */
package com.norvetra.light.led.light.tools.utils

import kotlin.reflect.KProperty

class StringPreference(
    private val store: PrefsStore,
    private val key: String,
    private val defaultValue: String,
    private val onGet: ((String) -> Unit)?,
    private val validator: ((String) -> Boolean)?
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val resolvedKey = key.ifEmpty { property.name }
        // If getString returns null, the elvis falls back to the default, so the result is never
        // null.
        val stored = store.preferences.getString(resolvedKey, defaultValue) ?: defaultValue
        onGet?.invoke(stored)
        return stored
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // When the validator returns false, the value is silently not stored. apply() writes in
        // the background.
        val shouldStore = validator == null || validator.invoke(value)
        if (!shouldStore) return
        val resolvedKey = key.ifEmpty { property.name }
        store.preferences.edit().putString(resolvedKey, value).apply()
    }
}
