// Stand-in for AppLovin's AppLovinBidTokenCollectionListener.
package com.applovin.sdk;

/**
 * Empty here, unlike AppLovin's interface, which declares onBidTokenCollected and
 * onBidTokenCollectionFailed.
 */
public interface AppLovinBidTokenCollectionListener {
}
