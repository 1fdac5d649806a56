package com.jallazo.item

import v4.AdItem

/** An ad item with its source, mediation and load info readable as properties. */
class ReadableAdItem(val item: AdItem) : AdItem by item {
    /**
     * Each property reads the wrapped item on every access.
     */
    val source get() = item.adSource()
    val mediation get() = item.origin()
    val mediationUnitId get() = item.originUnitId()
    val loadInfo get() = item.loadInfo()

    override fun toString() = item.toString()
}
