package com.norvetra.light.led.light.tools.utils

/** A mutable slot that a merged lambda clears. */
class ValueHolder {
    @JvmField
    var value: Any? = null
}
