/*
 * Formats an ad item as a cache key that joins source, origin, value and milliseconds since load
 * with underscores.
 */
package sirius.ads

import v4.AdItem

internal class CacheKeyFormatter : (AdItem) -> String {
    override fun invoke(item: AdItem): String {
        val source = item.adSource()
        val origin = item.origin()
        val value = item.value
        val cacheTimeMs =
            System.currentTimeMillis() - item.loadInfo().timestamp
        return "${source}_${origin}_${value}_${cacheTimeMs}"
    }
}
