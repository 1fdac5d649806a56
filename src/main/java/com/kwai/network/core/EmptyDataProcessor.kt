package com.kwai.network.core

// The holder is accepted but not kept; every input binds to an empty string
class EmptyDataProcessor(pageDataHolder: PageDataHolder) : DataBinder {
    /**
     * The result never depends on the input.
     */
    override fun bind(dataHolder: String): String = ""
}
