package core

import app.ads.listener.AdType
import config.AdConfig
import config.AdIdConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import v4.AdItem

/** The loaded ads not yet shown; [ticker] moves on each change. */
class AdCache {
    private val items = ArrayList<AdItem>()
    val ticker = MutableStateFlow(0L)

    val ads: List<AdItem> get() = synchronized(items) { items.toList() }

    fun add(item: AdItem) {
        synchronized(items) { items.add(item) }
        ticker.update { it + 1 }
    }

    fun take(item: AdItem): Boolean = synchronized(items) { items.remove(item) }.also { if (it) ticker.update { t -> t + 1 } }

    /** An ad taken but not shown goes back to the cache. */
    fun recycle(item: AdItem) = add(item)

    fun filterTypes(types: List<AdType>): ArrayList<AdItem> = ads.filterTo(ArrayList()) { it.type in types }

    class Best(val result: Outcome<AdItem>)

    /** The cached ad of the highest eCPM among the scene's ids. */
    fun best(config: AdConfig, ids: List<AdIdConfig>): Best {
        val names = ids.map { it.id }
        val item = ads.filter { it.loadInfo().scene == config.scene && it.loadInfo().idConfig.id in names }
            .maxByOrNull { it.value }
        return Best(if (item == null) Outcome.Failure(503, "no cache, ${config.scene}") else Outcome.Success(item))
    }
}
