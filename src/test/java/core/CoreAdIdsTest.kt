/*
 * Checks AdIdsResolver.resolveIds, which turns a scene's id names into configs from
 * AdIdsResolver.idConfigs, optionally keeping only one ad type. resolve() sets that map on every
 * call because it lives on the resolver, not on the test.
 */
package core

import app.ads.listener.AdIdsResolver
import app.ads.listener.AdType
import app.ads.result.AdResult
import config.AdConfig
import config.AdIdConfig
import org.junit.Assert.assertEquals
import org.junit.Test

/** A scene's id names resolve through the id configs; unknown names are skipped; 203 and 302. */
class CoreAdIdsTest {
    private val native = AdIdConfig("a", "1", "plain", "native", "u1")
    private val banner = AdIdConfig("c", "3", "plain", "banner", "u3")

    private fun resolve(names: List<String>, target: AdType?): AdResult<List<AdIdConfig>> {
        AdIdsResolver.idConfigs = mapOf("a" to native, "c" to banner)
        return AdIdsResolver.resolveIds(AdConfig("s", idNames = names), target)
    }

    @Test
    fun resolvesKnownNamesAndFailsWithItsCodes() {
        // Unknown "b" is dropped and a, c keep their order; Banner keeps only the banner config.
        // No known name gives 203, and known names of another type give 302.
        assertEquals(listOf(native, banner), (resolve(listOf("a", "b", "c"), null) as AdResult.AdSuccess).value)
        assertEquals(listOf(banner), (resolve(listOf("a", "b", "c"), AdType.Banner) as AdResult.AdSuccess).value)
        assertEquals(203, (resolve(listOf("b"), null) as AdResult.AdFailure).code)
        assertEquals(302, (resolve(listOf("a"), AdType.Rewarded) as AdResult.AdFailure).code)
    }
}
