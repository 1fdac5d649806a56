package res

import com.norvetra.light.led.light.tools.R

object SdkContext {
    /** LedCircleView's styleable: its colour at index 0, selected at 1. */
    val ledCircleViewAttrs: IntArray get() = R.styleable.LedCircleView
}
