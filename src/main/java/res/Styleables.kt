package res

import com.norvetra.light.led.light.tools.R

object Styleables {
    /** LedCircleView's styleable: its colour at index 0, selected at 1. */
    val ledCircleViewAttrs: IntArray get() = R.styleable.LedCircleView
}
