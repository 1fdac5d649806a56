// Stand-in for AppLovin's MaxAdFormat.
package com.applovin.mediation;

/**
 * No format constants here, unlike AppLovin's class, which defines BANNER, INTERSTITIAL and
 * others.
 */
public class MaxAdFormat {
}
