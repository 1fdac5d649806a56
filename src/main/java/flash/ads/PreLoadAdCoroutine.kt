/*
 * Asks the shared ad manager to preload the ad named at construction.
 */
package flash.ads

import admanager.AdManagerProvider

class PreLoadAdCoroutine(
    private val adName: String
) {
    suspend fun preLoadAd() {
        AdManagerProvider.instance.preload(adName)
    }
}
