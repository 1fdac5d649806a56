package com.kwai.network.core

// The holder is accepted but not kept; every input binds to an empty string
class EmptyDataProcessor(pageDataHolder: AdContext) : DataBinder {
    /**
     * The result never depends on the input.
     */
    override fun resolve(dataHolder: String): String = ""
}
