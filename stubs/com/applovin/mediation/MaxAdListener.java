// Stand-in for AppLovin MAX's ad listener interface.
package com.applovin.mediation;

/**
 * Empty here, unlike AppLovin MAX's interface, which declares onAdLoaded and the other ad
 * callbacks.
 */
public interface MaxAdListener {
}
