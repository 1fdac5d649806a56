// Stand-in for AppLovin's AppLovinAdDisplayListener.
package com.applovin.sdk;

/**
 * Empty here, unlike AppLovin's interface, which declares adDisplayed and adHidden.
 */
public interface AppLovinAdDisplayListener {
}
