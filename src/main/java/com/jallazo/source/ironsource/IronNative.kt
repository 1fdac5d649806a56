/*
 * Shows a loaded LevelPlay native ad inside a host FrameLayout and reports when it has been shown.
 * showIn reuses a NativeAdLayout that is already a child of the host, or inflates one from the
 * provider's layout resource. It then copies the ad's title, body, call to action, advertiser and
 * icon into that layout's views and registers those views with the SDK. It attaches a
 * NativeAdListener built from this item and reports the show result through AdEventDispatcher.
 * destroy runs the base cleanup and then releases the native ad.
 */
package com.jallazo.source.ironsource

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.NetworkHelpers
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner

import com.norvetra.light.led.light.tools.R
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

import f5.NativeAdListener

import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdLoadInfo
import app.ads.listener.NativeLayoutProvider
import app.ads.listener.AdType

import v4.NativeAdView

class IronNative(
    @JvmField val loadInfo: AdLoadInfo,
    @JvmField val delegate: NativeLayoutProvider,
    @JvmField val nativeAd: LevelPlayNativeAd,
    @JvmField val adInfo: AdInfo
) : IronSourceAdView(), NativeAdView {

    override val networkName: String
        get() = NetworkHelpers.networkLabel(adInfo.adNetwork).ifEmpty { super.networkName }

    override val revenue: Double
        get() = adInfo.revenue

    override fun destroy(owner: LifecycleOwner) {
        super.destroy(owner)
        nativeAd.destroyAd()
    }

    override fun showIn(layout: FrameLayout) {
        // Every child is hidden, including any NativeAdLayout from an earlier show. The layout
        // chosen below is made visible again, so only it ends up showing.
        layout.children.forEach { child -> child.visibility = View.GONE }

        // Layout resource used when no NativeAdLayout is present yet.
        val layoutRes = delegate.getLayout(LevelPlaySource)
        // For example, a host holding a placeholder and an older NativeAdLayout reuses that layout
        // and does not add it again. An empty host inflates a new layout with attachToRoot false,
        // so its parent stays null until the addView call at the end.
        val nativeLayout = layout.children.filter { it is NativeAdLayout }
            .firstOrNull() as NativeAdLayout? ?: LayoutInflater.from(layout.context)
            .inflate(layoutRes, layout, false) as NativeAdLayout

        nativeLayout.visibility = View.VISIBLE
        // Each of the six views must exist in the layout; findViewById returns null for a missing
        // id, and !! then throws.
        val title: TextView = nativeLayout.findViewById(R.id.a1m)!!
        val icon: ImageView = nativeLayout.findViewById(R.id.qp)!!
        val adMedia: LevelPlayMediaView = nativeLayout.findViewById(R.id.tf)!!
        val cta: Button = nativeLayout.findViewById(R.id.fm)!!
        val desc: TextView = nativeLayout.findViewById(R.id.a1k)!!
        val sponsored: TextView = nativeLayout.findViewById(R.id.a1r)!!

        nativeAd.run {
            // A null asset leaves the view's current text unchanged, so a reused layout keeps
            // whatever text it already had.
            this.title?.let { title.text = it }
            callToAction?.let { cta.text = it }
            body?.let { desc.text = it }
            advertiser?.let { sponsored.text = it }
            val adIcon = this.icon
            // The icon is set only when the SDK supplies a drawable; otherwise the ImageView keeps
            // its existing image.
            if (adIcon?.drawable != null) icon.setImageDrawable(adIcon.drawable)
            // Every asset view is assigned to the layout before registerNativeAdViews, so the
            // registration covers all six.
            nativeLayout.run {
                setTitleView(title)
                setIconView(icon)
                setMediaView(adMedia)
                setCallToActionView(cta)
                setAdvertiserView(sponsored)
                setBodyView(desc)
                registerNativeAdViews(nativeAd)
            }
            // The listener is set after registration and wraps this item, so its callbacks refer
            // to this ad.
            setListener(NativeAdListener(this@IronNative))
        }
        // The layout is added only when it is not already a child.
        if (nativeLayout.parent == null) layout.addView(nativeLayout)

        // Rendering ends the show; the impression comes from the SDK's listener.
        AdEventDispatcher.onAdShowResult(this, null)
    }

    override fun getLoadInfo(): AdLoadInfo = loadInfo

    override val type: AdType get() = AdType.Native

    override val instanceId: String get() = adInfo.instanceId
}
