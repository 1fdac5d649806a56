/*
 * Declares the ad initialization callbacks at network and source level, where each start callback
 * pairs with a result callback that carries the elapsed time.
 */
package app.ads.listener

import source.AdSource
import kotlin.time.Duration

interface AdInitListener {
    /**
     * 广告提供商的初始化
     */
    fun onInitialize(network: AdNetwork)
    fun onSourceInitialize(source: AdSource)

    /**
     * 广告提供商的初始化结果
     * @param elapsed 表示从初始化开始到结果所用的时间。
     */
    fun onInitialized(network: AdNetwork, result: InitResult, elapsed: Duration)
    fun onSourceInitialized(source: AdSource, result: InitResult, elapsed: Duration)
}
