package v4

import app.ads.listener.AdLoadInfo
import app.ads.listener.AdType
import android.widget.FrameLayout

enum class AdStatus {
    Ready, Expired;

    companion object {
        /**
         * Any not-ready ad counts as Expired.
         */
        fun toAdStatus(ready: Boolean) = if (ready) Ready else Expired
    }
}

/** A loaded ad, as the cache, the buses and the reports see it. */
interface AdItem {
    val type: AdType
    /** eCPM of the ad. */
    val value: Double
    /**
     * Ready unless an implementation overrides it.
     */
    val status: AdStatus get() = AdStatus.Ready

    fun loadInfo(): AdLoadInfo

    fun adSource(): String = loadInfo().idConfig.source

    /** The network that filled the ad; a mediation source names its origin here. */
    fun origin(): String = adSource()

    /**
     * Empty by default.
     */
    fun originUnitId(): String = ""
}

/** An ad shown as a view in the app's own layout. */
interface AdView : AdItem

interface NativeAdView : AdView {
    fun showIn(container: FrameLayout)
}

interface BannerAdView : AdView {
    fun attachTo(container: FrameLayout)
}
