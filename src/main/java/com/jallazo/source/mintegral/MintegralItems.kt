/*
 * Wraps loaded Mintegral SDK ads (banner, native, interstitial, rewarded and open) as app ad items
 * that report their display and revenue. Two abstract bases turn the bid price and load info into
 * the PaidAdEvent values. Each concrete class shows its ad through its SDK handler or view and
 * reports to AdEventDispatcher. The private extensions below group those reports: a show sends
 * show result, impression and paid in that order, and a close sends closed. Fullscreen items
 * install their listener on every show call, just before asking the SDK to show.
 */
package com.jallazo.source.mintegral

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.ads.json.NewInterstitialListenerAdapter
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdLoadInfo
import app.ads.listener.NativeLayoutProvider
import app.ads.listener.AdType
import app.ads.listener.PaidAdEvent
import app.mintegral.NativeEventTracker
import app.mintegral.RewardVideoListenerAdapter
import com.jallazo.item.AdViewItemImpl
import com.jallazo.item.FullscreenItemImpl
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newout.MBBidRewardVideoHandler
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.norvetra.light.led.light.tools.R
import v4.AdRewarded
import v4.AdStatus
import v4.BannerAdView
import v4.NativeAdView
import v4.RewardCallback

/**
 * Sent by the banner and every fullscreen item when the ad appears; the native item sends its own
 * shorter set instead.
 */
private fun PaidAdEvent.shown() {
    AdEventDispatcher.onAdShowResult(this, null)
    AdEventDispatcher.onAdImpression(this)
    AdEventDispatcher.onAdPaid(this)
}

/**
 * Fullscreen items send this before they call the caller's close callback.
 */
private fun PaidAdEvent.dismissed() = AdEventDispatcher.onAdClosed(this)

/** A Mintegral item: the bid price is its eCPM, in the bid's currency. */
abstract class MintegralView(private val loadInfo: AdLoadInfo, private val price: Double, override val currency: String) :
    AdViewItemImpl(), PaidAdEvent {
    override val value get() = price
    // Revenue for one impression is the per-thousand price divided by 1000, so a price of 2.5
    // gives 0.0025.
    override val revenue get() = price / 1000
    // The instance id is the unit id configured in the load info.
    override val instanceId get() = loadInfo.idConfig.unitId
    override fun getLoadInfo() = loadInfo
}

/**
 * Uses the same price, revenue and unit-id mapping as MintegralView, for ads that take the whole
 * screen.
 */
abstract class MintegralFullscreen(private val loadInfo: AdLoadInfo, private val price: Double, override val currency: String) :
    FullscreenItemImpl(), PaidAdEvent {
    override val value get() = price
    override val revenue get() = price / 1000
    override val instanceId get() = loadInfo.idConfig.unitId
    override fun getLoadInfo() = loadInfo
}

class MintegralBanner(loadInfo: AdLoadInfo, val view: MBBannerView, price: Double, currency: String) :
    MintegralView(loadInfo, price, currency), BannerAdView {
    override val type get() = AdType.Banner

    override fun attachTo(container: FrameLayout) {
        // Clears the container and detaches the banner from any earlier parent, because Android
        // refuses to add a view that already has a parent; this lets one banner move between
        // containers.
        container.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        // Reported on every attach, so attaching the same banner again reports it again.
        shown()
    }

    /**
     * Releases the SDK banner view.
     */
    override fun destroy(owner: LifecycleOwner) = view.release()
}

class MintegralNative(
    loadInfo: AdLoadInfo,
    val handler: MBBidNativeHandler,
    val campaign: Campaign,
    private val delegate: NativeLayoutProvider,
    tracker: NativeEventTracker,
    price: Double,
    currency: String
) : MintegralView(loadInfo, price, currency), NativeAdView {
    override val type get() = AdType.Native

    init {
        // The tracker gets this item as soon as it is built, before it is shown.
        tracker.item = this
    }

    override fun showIn(container: FrameLayout) {
        container.removeAllViews()
        // The layout provider chooses the layout for this source; attachToRoot is false because
        // the layout is added to the container further down.
        val layout = LayoutInflater.from(container.context).inflate(delegate.getLayout(MintegralSource), container, false)
        // The chosen layout must contain all four text ids; if one is missing, the !! throws
        // NullPointerException.
        layout.findViewById<TextView>(R.id.a1m)!!.text = campaign.appName
        layout.findViewById<TextView>(R.id.a1k)!!.text = campaign.appDesc
        layout.findViewById<TextView>(R.id.fm)!!.text = campaign.adCall
        layout.findViewById<TextView>(R.id.a1r)!!.text = networkName
        container.addView(layout)
        // Only show result and paid are sent here; no impression call is made.
        AdEventDispatcher.onAdShowResult(this, null)
        AdEventDispatcher.onAdPaid(this)
        // Registers the layout with the SDK for this campaign once it is in the container.
        handler.registerView(layout, campaign)
    }

    /**
     * Releases the native handler.
     */
    override fun destroy(owner: LifecycleOwner) = handler.release()
}

class MintegralInterstitial(loadInfo: AdLoadInfo, val handler: MBBidNewInterstitialHandler, price: Double, currency: String) :
    MintegralFullscreen(loadInfo, price, currency) {
    override val type get() = AdType.Interstitial
    /**
     * Readiness comes from the handler's bid state each time status is read.
     */
    override val status get() = AdStatus.toAdStatus(handler.isBidReady())

    override fun show(activity: AppCompatActivity, closed: (Boolean) -> Unit) {
        // The listener is replaced on every show call; a close always reports true to the caller,
        // after the dismissed event.
        handler.setInterstitialVideoListener(object : NewInterstitialListenerAdapter() {
            override fun onAdShow(ids: MBridgeIds?) = shown()

            override fun onAdClose(ids: MBridgeIds?) {
                dismissed()
                closed(true)
            }
        })
        // Showing starts only after the listener is set, so the show and close callbacks reach
        // this call's listener.
        handler.showFromBid()
    }
}

class MintegralRewarded(loadInfo: AdLoadInfo, val handler: MBBidRewardVideoHandler, price: Double, currency: String) :
    MintegralFullscreen(loadInfo, price, currency), AdRewarded {
    override val type get() = AdType.Rewarded
    override val status get() = AdStatus.toAdStatus(handler.isBidReady())

    override fun showRewardedAd(activity: AppCompatActivity, callback: RewardCallback) {
        handler.setRewardVideoListener(object : RewardVideoListenerAdapter() {
            override fun onAdShow(ids: MBridgeIds?) = shown()

            override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
                // The reward counts only when the SDK sends info and marks the view complete; null
                // info means no reward. The rewarded event goes out before the close event and the
                // callback.
                val rewarded = info?.isCompleteView == true
                if (rewarded) AdEventDispatcher.onAdRewarded(this@MintegralRewarded)
                dismissed()
                callback.onResult(rewarded)
            }
        })
        handler.showFromBid()
    }
}

/**
 * The bid token from the load is needed again at show time.
 */
class MintegralOpen(loadInfo: AdLoadInfo, val handler: MBSplashHandler, val bidToken: String, price: Double, currency: String) :
    MintegralFullscreen(loadInfo, price, currency) {
    override val type get() = AdType.Open

    override fun show(activity: AppCompatActivity, closed: (Boolean) -> Unit) {
        handler.setSplashShowListener(object : MBSplashShowListener {
            override fun onShowSuccessed(ids: MBridgeIds?) = shown()

            // Every dismiss type is treated as a normal close.
            override fun onDismiss(ids: MBridgeIds?, type: Int) {
                dismissed()
                closed(true)
            }
        })
        // The splash is drawn over the activity's decor view, using the bid token kept from the
        // load.
        handler.show(activity.window.decorView as ViewGroup, bidToken)
    }
}
