/*
 * Passes each of the four ad initialization callbacks on to every listener in the shared list, in
 * list order and with the arguments unchanged. Callers register by adding to listeners; the
 * broadcaster keeps no other state.
 */
package app.ads.listener

import source.AdSource
import kotlin.time.Duration

object AdEventBroadcaster : AdInitListener {
    @JvmField
    val listeners = ArrayList<AdInitListener>()

    override fun onInitialize(network: AdNetwork) {
        listeners.onEach { listener ->
            listener.onInitialize(network)
        }
    }

    override fun onSourceInitialize(source: AdSource) {
        listeners.onEach { listener ->
            listener.onSourceInitialize(source)
        }
    }

    override fun onSourceInitialized(source: AdSource, result: InitResult, elapsed: Duration) {
        listeners.onEach { listener ->
            listener.onSourceInitialized(source, result, elapsed)
        }
    }

    override fun onInitialized(network: AdNetwork, result: InitResult, elapsed: Duration) {
        listeners.onEach { listener ->
            listener.onInitialized(network, result, elapsed)
        }
    }
}
