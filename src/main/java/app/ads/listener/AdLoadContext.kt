package app.ads.listener

import adrequest.LoadRequest

/**
 * Bundles what a load needs. request, loadInfo and adType may each be null.
 */
class AdLoadContext(
    val request: LoadRequest?,
    val loadInfo: AdLoadInfo?,
    val adType: AdType?,
    val delegate: AdPriorityProvider,
    val startTime: Long
)
