package app.ads.listener

import source.AdSource
import kotlin.time.Duration

interface AdEventListener2 {
    /**
     * 广告提供商的初始化
     */
    fun onInitialize2(network: AdNetwork)
    /**
     * Start of one source's initialization.
     */
    fun onSourceInitialize2(source: AdSource)

    /**
     * 广告提供商的初始化结果
     * @param elapsed 表示从初始化开始到结果所用的时间。
     */
    fun onInitialized2(network: AdNetwork, result: AdResult, elapsed: Duration)
    /**
     * Result for one source, with the time since it started.
     */
    fun onSourceInitialized2(source: AdSource, result: AdResult, elapsed: Duration)
}
