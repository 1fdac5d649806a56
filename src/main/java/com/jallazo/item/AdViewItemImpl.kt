package com.jallazo.item

import androidx.lifecycle.LifecycleOwner
import app.ads.listener.AdLoadInfo
import v4.AdView

/** Base of an ad item shown as a view: the network that filled it is its origin. */
abstract class AdViewItemImpl : AdView {
    /**
     * Defaults to the source in the load config, which origin() reports.
     */
    open val networkName: String get() = getLoadInfo().idConfig.source
    abstract val revenue: Double
    abstract val instanceId: String

    abstract fun getLoadInfo(): AdLoadInfo

    override fun loadInfo() = getLoadInfo()

    override fun origin() = networkName

    override fun originUnitId() = instanceId

    /**
     * Releases nothing by default. Subclasses free their views here.
     */
    open fun destroy(owner: LifecycleOwner) {}
}
