/*
 * Loads an ad and places it in the main activity's ad layout each time the activity reaches
 * RESUMED. The outer run skips destroyed activities, then repeatOnLifecycle starts the inner load
 * job on every resume. It cancels that job when the activity drops below RESUMED. A native result
 * is shown with showIn and a banner result is attached with attachTo. Every other result is
 * ignored.
 */
package app.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norvetra.light.led.light.tools.ui.MainActivity
import kotlinx.coroutines.delay
import v4.AdView
import v4.BannerAdView
import v4.NativeAdView
import app.ads.result.AdResult
import x4.LoadRequest
import flash.ads.AdManager

class NativeAdLaunchJob(
    private val adUnit: LoadRequest,
    private val activity: MainActivity,
) {
    private inner class NativeAdLoadJob(
        private val adUnit: LoadRequest,
        private val activity: MainActivity,
    ) {

        suspend fun run() {
            // The pause comes before prepare, so leaving RESUMED within 200 ms cancels the load
            // before it starts.
            delay(200)
            AdManager.run {
                prepare(adUnit)
                val result = loader.load(
                    AdView::class.java,
                    adUnit,
                    activity,
                )
                when (result) {
                    is AdResult.AdSuccess<*> -> {
                        val adView = result.value as AdView
                        if (adView is NativeAdView) {
                            val container = activity.binding.layoutAd
                            adView.showIn(container)
                        } else if (adView is BannerAdView) {
                            val container = activity.binding.layoutAd
                            adView.attachTo(container)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    suspend fun run() {
        val lifecycle = activity.lifecycle
        val loadJob = NativeAdLoadJob(adUnit, activity)

        // Returning here avoids registering a lifecycle wait on an activity that is already gone.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // Suspends until the lifecycle is destroyed, so every return to RESUMED loads and attaches
        // a fresh ad.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            loadJob.run()
        }
    }
}
