package com.jallazo.source

import app.ads.listener.NativeLayoutProvider
import com.jallazo.source.mintegral.MintegralSource
import com.norvetra.light.led.light.tools.R
import source.AdSource

/** Gives each source's native ads their own layout: Mintegral's plain one, LevelPlay's NativeAdLayout. */
object NativeLayouts : NativeLayoutProvider {
    /**
     * Compared by identity: only the MintegralSource object gets its layout, and every other
     * source gets the shared one.
     */
    override fun getLayout(source: AdSource) =
        if (source === MintegralSource) R.layout.mintegral_native else R.layout.networks_native
}
