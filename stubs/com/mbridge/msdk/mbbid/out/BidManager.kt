// Stand-in for Mintegral's bidding API: a bid answers with a plain token and price, or fails with no ad unit id.
package com.mbridge.msdk.mbbid.out

interface BidListennning {
    fun onFailed(msg: String?)
    fun onSuccessed(responsed: BidResponsed?)
}

class BidResponsed(val bidToken: String, val price: String, val cur: String?)

class BannerBidRequestParams(val placementId: String, val unitId: String, val width: Int, val height: Int)

class SplashBidRequestParams(
    val placementId: String, val unitId: String, val landscape: Boolean, val orientation: Int, val width: Int, val height: Int
)

class BidManager(private val placementId: String, private val unitId: String) {
    private var listener: BidListennning? = null

    constructor(params: BannerBidRequestParams) : this(params.placementId, params.unitId)
    constructor(params: SplashBidRequestParams) : this(params.placementId, params.unitId)

    fun setBidListener(listener: BidListennning) {
        this.listener = listener
    }

    fun bid() {
        // Answers at once with a token of token_ plus the unit id and a fixed 1.5 USD price;
        // Mintegral gets both from its bid server.
        if (unitId.isEmpty()) listener?.onFailed("unit id is empty")
        else listener?.onSuccessed(BidResponsed("token_$unitId", "1.5", "USD"))
    }
}
