// Stand-in for Pangle's PAGInterstitialAd.
package com.bytedance.sdk.openadsdk.api.interstitial;

/**
 * No show method here, unlike Pangle's class.
 */
public class PAGInterstitialAd {
}
