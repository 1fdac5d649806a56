// Stand-in for an outside ad network SDK (until the network items land): answers a load with a plain ad view.
package source.plain

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdLoadContext
import app.ads.listener.AdLoadInfo
import app.ads.listener.AdResult
import app.ads.listener.AdType
import org.json.JSONObject
import source.AdSource
import v4.AdItem
import v4.NativeAdView

object PlainAdSource : AdSource {
    override val name = "plain"

    override fun supports(type: AdType) = type == AdType.Native

    override suspend fun init(application: Application, settings: JSONObject) = AdResult.Success()

    override suspend fun load(context: AdLoadContext): app.ads.result.AdResult<AdItem> =
        if (context.loadInfo.idConfig.unitId.isEmpty()) app.ads.result.AdResult.AdFailure(401, "no ad unit id")
        else app.ads.result.AdResult.AdSuccess(PlainNativeAd(context.loadInfo))
}

class PlainNativeAd(private val info: AdLoadInfo) : NativeAdView {
    override val type = AdType.Native
    override val value = info.idConfig.price

    override fun loadInfo() = info

    override fun showIn(container: FrameLayout) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = "Ad"; tag = info.uuid })
        AdEventDispatcher.onAdImpression(this)
    }
}
