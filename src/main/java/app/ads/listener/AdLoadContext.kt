package app.ads.listener

import x4.LoadRequest

/**
 * Bundles what a load needs. adType may be null.
 */
class AdLoadContext(
    val request: LoadRequest,
    val loadInfo: AdLoadInfo,
    val adType: AdType?,
    val delegate: NativeLayoutProvider,
    val startTime: Long
)
