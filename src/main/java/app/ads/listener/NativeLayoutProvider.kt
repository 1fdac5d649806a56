package app.ads.listener

import source.AdSource

/**
 * Gives the layout resource a source's native ads render into.
 */
interface NativeLayoutProvider {
    /**
     * Called per source, so each source may use its own layout.
     */
    fun getLayout(source: AdSource): Int
}
