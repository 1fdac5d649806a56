/*
 * Wraps each Mintegral bidding load in a suspend function that returns an AdResult instead of raw
 * SDK callbacks. Every format runs in two phases. First, loadBidToken asks a BidManager for a bid
 * and suspends until MintegralBidListener resumes it. Then a format-specific SDK object is built,
 * given a listener that holds the new continuation, and told to load from the bid token. Price and
 * currency from the bid response travel into that listener, which builds the finished ad item.
 */
package app.mintegral

import app.ads.item.BannerAdItem
import app.ads.item.NativeAdItem
import app.ads.item.RewardedAdItem
import app.ads.listener.AdLoadContext
import app.ads.result.AdResult
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newout.MBBidRewardVideoHandler
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBSplashHandler
import kotlinx.coroutines.suspendCancellableCoroutine

object MintegralLoader {


    /**
     * Suspends until the bid listener resumes with the BidResponsed or a failure. The listener is
     * attached before bid() so the completion callback has a target. A failed bid comes back as
     * Result.failure rather than a thrown exception, so callers check isFailure.
     */
    suspend fun loadBidToken(bidManager: BidManager): Result<BidResponsed> {
        return suspendCancellableCoroutine { continuation ->
            bidManager.setBidListener(MintegralBidListener(continuation))
            bidManager.bid()
        }
    }


    /**
     * Banner 竞价加载
     */
    suspend fun loadBanner(loadContext: AdLoadContext): AdResult<BannerAdItem> {
        // The same size object feeds the bid request's width and height and the banner view's
        // init, so the bid and the later load ask for matching dimensions.
        val bannerSize = BannerSize(3, 0, 0)
        val placementId = loadContext.loadInfo.idConfig.placementId
        val unitId = loadContext.loadInfo.idConfig.unitId
        val bidManager = BidManager(
            BannerBidRequestParams(
                placementId,
                unitId,
                bannerSize.width,
                bannerSize.height
            )
        )
        val bidResult = loadBidToken(bidManager)
        // A failed bid becomes an AdFailure carrying the listener's message. For example,
        // onFailed(null) yields BID_TOKEN_ERROR, and a null response in onSuccessed yields
        // BID_TOKEN_IS_NULL.
        if (bidResult.isFailure) return AdResult.AdFailure(
            401,
            bidResult.exceptionOrNull()?.message ?: "BID_TOKEN_ERROR"
        )
        if (bidResult.exceptionOrNull() != null) return AdResult.AdFailure(
            401,
            "BID_RESPONSE_IS_NULL"
        )
        // Past the checks the Result is a success, so getOrThrow returns the response. Token,
        // price as a Double and the possibly null currency are read here and handed to the
        // listener.
        val responsed = bidResult.getOrThrow()
        val bidToken = responsed.bidToken
        val price = responsed.price.toDouble()
        val cur = responsed.cur
        // The view is created and wired inside the suspend block so the listener receives this
        // call's continuation. The call stays suspended until MintegralBannerListener resumes it
        // with success or failure.
        return suspendCancellableCoroutine { continuation ->
            val bannerView = MBBannerView(loadContext.request.context)
            bannerView.init(bannerSize, placementId, unitId)
            bannerView.setBannerAdListener(
                MintegralBannerListener(
                    continuation,
                    loadContext,
                    bannerView,
                    price,
                    cur
                )
            )
            // Loading starts only after the listener is set, so the result callback reaches the
            // continuation.
            bannerView.loadFromBid(bidToken)
        }
    }

    /**
     * Interstitial 竞价加载
     */
    suspend fun loadInterstitial(loadContext: AdLoadContext): AdResult<Any> {
        val placementId = loadContext.loadInfo.idConfig.placementId
        val unitId = loadContext.loadInfo.idConfig.unitId
        // Interstitial bids need only placement and unit ids, unlike the banner and splash
        // requests.
        val bidManager = BidManager(placementId, unitId)
        val bidResult = loadBidToken(bidManager)
        if (bidResult.isFailure) return AdResult.AdFailure(
            401,
            bidResult.exceptionOrNull()?.message ?: "BID_TOKEN_ERROR"
        )
        if (bidResult.exceptionOrNull() != null) return AdResult.AdFailure(
            401,
            "BID_RESPONSE_IS_NULL"
        )
        val responsed = bidResult.getOrThrow()
        val bidToken = responsed.bidToken
        val price = responsed.price.toDouble()
        val cur = responsed.cur
        // This follows the banner pattern: the handler, its listener and the continuation are
        // bound together before loadFromBid starts the load.
        return suspendCancellableCoroutine { continuation ->
            val bidNewInterstitialHandler = MBBidNewInterstitialHandler(
                loadContext.request.context, placementId, unitId
            )
            bidNewInterstitialHandler.setInterstitialVideoListener(
                MintegralInterstitialListener(
                    continuation,
                    loadContext,
                    bidNewInterstitialHandler,
                    price,
                    cur
                )
            )
            bidNewInterstitialHandler.loadFromBid(bidToken)
        }
    }

    /**
     * Native 竞价加载
     */
    suspend fun loadNative(loadContext: AdLoadContext): AdResult<NativeAdItem> {
        val placementId = loadContext.loadInfo.idConfig.placementId
        val unitId = loadContext.loadInfo.idConfig.unitId
        val bidManager = BidManager(placementId, unitId)
        val bidResult = loadBidToken(bidManager)
        if (bidResult.isFailure) return AdResult.AdFailure(
            401,
            bidResult.exceptionOrNull()?.message ?: "BID_TOKEN_ERROR"
        )
        if (bidResult.exceptionOrNull() != null) return AdResult.AdFailure(
            401,
            "BID_RESPONSE_IS_NULL"
        )
        val responsed = bidResult.getOrThrow()
        val bidToken = responsed.bidToken
        val price = responsed.price.toDouble()
        val cur = responsed.cur
        return suspendCancellableCoroutine { continuation ->
            val nativeProperties =
                MBBidNativeHandler.getNativeProperties(placementId, unitId)
            val nativeAdHandler =
                MBBidNativeHandler(nativeProperties, loadContext.request.context)
            // A new tracker is made for each load. It is shared by the listener, which reports
            // clicks and impressions into it, and by the MintegralNative item that the listener
            // builds.
            val nativeEventTracker = NativeEventTracker()
            nativeAdHandler.setAdListener(
                MintegralNativeListener(
                    nativeEventTracker,
                    continuation,
                    loadContext,
                    nativeAdHandler,
                    price,
                    cur
                )
            )
            // bidLoad with the token starts the native request. MintegralNativeListener then
            // resumes with the first campaign or an error.
            nativeAdHandler.bidLoad(bidToken)
        }
    }

    /**
     * OpenAd 竞价加载
     */
    suspend fun loadOpenAd(loadContext: AdLoadContext): AdResult<Any> {
        val placementId = loadContext.loadInfo.idConfig.placementId
        val unitId = loadContext.loadInfo.idConfig.unitId
        val splashBidRequestParams = SplashBidRequestParams(
            placementId,
            unitId,
            true,
            1,
            0,
            0
        )
        // Open ads bid with SplashBidRequestParams instead of the two-id BidManager constructor.
        val bidManager = BidManager(splashBidRequestParams)
        val bidResult = loadBidToken(bidManager)
        if (bidResult.isFailure) return AdResult.AdFailure(
            401,
            bidResult.exceptionOrNull()?.message ?: "BID_TOKEN_ERROR"
        )
        if (bidResult.exceptionOrNull() != null) return AdResult.AdFailure(
            401,
            "BID_RESPONSE_IS_NULL"
        )
        val responsed = bidResult.getOrThrow()
        val bidToken = responsed.bidToken
        val price = responsed.price.toDouble()
        val cur = responsed.cur
        return suspendCancellableCoroutine { continuation ->
            val mbSplashHandler = MBSplashHandler(placementId, unitId)
            // The caller's request timeout is given to the splash handler before the listener is
            // set and the preload starts.
            mbSplashHandler.setLoadTimeOut(loadContext.request.timeout)
            // The bid token goes to the listener as well, because MintegralOpen is built with it
            // alongside the handler.
            mbSplashHandler.setSplashLoadListener(
                MintegralSplashListener(
                    loadContext,
                    mbSplashHandler,
                    bidToken,
                    price,
                    cur,
                    continuation
                )
            )
            mbSplashHandler.preLoadByToken(bidToken)
        }
    }

    /**
     * RewardedAd 竞价加载
     */
    suspend fun loadRewarded(loadContext: AdLoadContext): AdResult<RewardedAdItem> {
        val placementId = loadContext.loadInfo.idConfig.placementId
        val unitId = loadContext.loadInfo.idConfig.unitId
        // Rewarded uses the plain two-id bid request. Its handler takes the bid token through load
        // rather than loadFromBid.
        val bidManager = BidManager(placementId, unitId)
        val bidResult = loadBidToken(bidManager)
        if (bidResult.isFailure) return AdResult.AdFailure(
            401,
            bidResult.exceptionOrNull()?.message ?: "BID_TOKEN_ERROR"
        )
        if (bidResult.exceptionOrNull() != null) return AdResult.AdFailure(
            401,
            "BID_RESPONSE_IS_NULL"
        )
        val responsed = bidResult.getOrThrow()
        val bidToken = responsed.bidToken
        val price = responsed.price.toDouble()
        val cur = responsed.cur
        return suspendCancellableCoroutine { continuation ->
            val mbBidRewardVideoHandler = MBBidRewardVideoHandler(
                loadContext.request.context,
                placementId,
                unitId
            )
            mbBidRewardVideoHandler.setRewardVideoListener(
                MintegralRewardedListener(
                    loadContext,
                    mbBidRewardVideoHandler,
                    price,
                    cur,
                    continuation
                )
            )
            mbBidRewardVideoHandler.load(bidToken)
        }
    }

}
