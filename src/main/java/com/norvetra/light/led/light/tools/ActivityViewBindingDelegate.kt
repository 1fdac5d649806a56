package com.norvetra.light.led.light.tools

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding through its static inflate(LayoutInflater) on first read and makes its root
 * the activity's content.
 */
class ActivityViewBindingDelegate<B : ViewBinding>(
    private val activity: Activity,
    private val bindingClass: Class<B>,
) : ReadOnlyProperty<Any?, B> {
    private var binding: B? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): B = binding ?: bindingClass
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, activity.layoutInflater)
        .let { bindingClass.cast(it)!! }
        .also {
            activity.setContentView(it.root)
            binding = it
        }
}
