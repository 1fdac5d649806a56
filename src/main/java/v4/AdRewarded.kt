package v4

import androidx.appcompat.app.AppCompatActivity

/** Told once a rewarded ad is closed, whether the reward was earned. */
fun interface RewardCallback {
    fun onResult(rewarded: Boolean)
}

interface AdRewarded : AdItem {
    /**
     * The callback is told once the ad ends whether the reward was earned.
     */
    fun showRewardedAd(activity: AppCompatActivity, callback: RewardCallback)
}
