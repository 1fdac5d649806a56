/*
 * Gives the app's banner, native and rewarded item names to the v4 view and rewarded types.
 */
package app.ads.item

typealias BannerAdItem = v4.BannerAdView
typealias NativeAdItem = v4.NativeAdView
typealias RewardedAdItem = v4.AdRewarded
