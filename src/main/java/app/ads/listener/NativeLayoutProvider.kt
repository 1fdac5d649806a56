package app.ads.listener

import source.AdSource

/**
 * Maps an ad source to an integer priority. The ordering direction is left to callers.
 */
interface AdPriorityProvider {
    fun getPriority(source: AdSource): Int
}
