// Stand-in for AppLovin's AppLovinPostbackListener.
package com.applovin.sdk;

/**
 * Empty here, unlike AppLovin's interface, which declares onPostbackSuccess and onPostbackFailure.
 */
public interface AppLovinPostbackListener {
}
