// Stand-in for Pangle's PAGRewardedAd.
package com.bytedance.sdk.openadsdk.api.reward;

/**
 * No show method here, unlike Pangle's class.
 */
public class PAGRewardedAd {
}
