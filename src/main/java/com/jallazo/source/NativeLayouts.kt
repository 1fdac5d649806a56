package com.jallazo.source

import app.ads.listener.AdPriorityProvider
import com.norvetra.light.led.light.tools.R
import source.AdSource

/** Gives the native ads of every source the one layout they render into. */
object NativeLayouts : AdPriorityProvider {
    override fun getPriority(source: AdSource) = R.layout.networks_native
}
