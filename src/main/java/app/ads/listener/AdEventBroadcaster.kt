package app.ads.listener

import source.AdSource
import kotlin.time.Duration

/**
 * Forwards each init event to every registered listener, in insertion order; with no listeners the
 * event is dropped.
 */
object AdEventBroadcaster : AdEventListener2 {
    /**
     * Plain static field for Java callers; do not add or remove listeners during dispatch, as the
     * iterator would throw ConcurrentModificationException.
     */
    @JvmField
    val listeners = ArrayList<AdEventListener2>()

    override fun onInitialize2(network: AdNetwork) {
        // A listener that throws stops delivery to the ones after it.
        listeners.onEach { listener ->
            listener.onInitialize2(network)
        }
    }

    override fun onSourceInitialize2(source: AdSource) {
        listeners.onEach { listener ->
            listener.onSourceInitialize2(source)
        }
    }

    override fun onSourceInitialized2(source: AdSource, result: AdResult, elapsed: Duration) {
        listeners.onEach { listener ->
            listener.onSourceInitialized2(source, result, elapsed)
        }
    }

    override fun onInitialized2(network: AdNetwork, result: AdResult, elapsed: Duration) {
        listeners.onEach { listener ->
            listener.onInitialized2(network, result, elapsed)
        }
    }
}
