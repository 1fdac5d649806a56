// Stand-in for AppLovin's AppLovinAd.
package com.applovin.sdk;

/**
 * Empty here, unlike AppLovin's interface, which declares getters such as getZoneId.
 */
public interface AppLovinAd {
}
