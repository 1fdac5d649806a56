// Stand-in for AppLovin's AppLovinAdRewardListener.
package com.applovin.sdk;

/**
 * Empty here, unlike AppLovin's interface, which declares userRewardVerified and other reward
 * callbacks.
 */
public interface AppLovinAdRewardListener {
}
