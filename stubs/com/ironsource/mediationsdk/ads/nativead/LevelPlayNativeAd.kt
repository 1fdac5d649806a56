// Stand-in for IronSource's native ad: a load answers with a plain ad (text, no creative), or fails with no ad unit id;
// its layout reports the registered ad's impression while attached and its clicks.
package com.ironsource.mediationsdk.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ads.nativead.interfaces.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd(val adUnitId: String) {
    class Image(val drawable: Drawable?)

    private var listener: LevelPlayNativeAdListener? = null
    internal val info = AdInfo("ironSource", 0.001, adUnitId)
    var title: String? = null
    var body: String? = null
    var advertiser: String? = null
    var callToAction: String? = null
    var icon: Image? = null

    fun setListener(listener: LevelPlayNativeAdListener) {
        this.listener = listener
    }

    /**
     * Answers at once on the caller's thread; LevelPlay loads over the network and calls back
     * later.
     */
    fun loadAd() {
        if (adUnitId.isEmpty()) return listener?.onAdLoadFailed(this, IronSourceError(510, "ad unit id is empty")) ?: Unit
        title = "Ad"; body = "Plain ad"; advertiser = "ironSource"; callToAction = "Open"
        listener?.onAdLoaded(this, info)
    }

    fun destroyAd() {
        listener = null
    }

    internal fun impression() = listener?.onAdImpression(this, info)

    internal fun click() = listener?.onAdClicked(this, info)
}

class LevelPlayMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var nativeAd: LevelPlayNativeAd? = null
    private var counted: LevelPlayNativeAd? = null
    private var callToAction: View? = null

    /**
     * These setters ignore their view here, unlike LevelPlay, which binds each view to the ad.
     */
    fun setTitleView(view: View) {}
    fun setIconView(view: View) {}
    fun setMediaView(view: LevelPlayMediaView) {}
    fun setCallToActionView(view: View) {
        callToAction = view
    }
    fun setAdvertiserView(view: View) {}
    fun setBodyView(view: View) {}

    fun registerNativeAdViews(nativeAd: LevelPlayNativeAd) {
        this.nativeAd = nativeAd
        listOfNotNull(this, callToAction).forEach { it.setOnClickListener { nativeAd.click() } }
        // A layout already on screen reports the new ad once the caller has set its listener.
        if (isAttachedToWindow) post { countImpression() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        countImpression()
    }

    // Each registered ad counts one impression, while the layout is attached.
    private fun countImpression() {
        val ad = nativeAd ?: return
        if (ad !== counted && isAttachedToWindow) {
            counted = ad
            ad.impression()
        }
    }
}
