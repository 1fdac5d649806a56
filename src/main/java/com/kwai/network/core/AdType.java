/*
 * Ad type enum whose single value is the interstitial video type.
 */
package com.kwai.network.core;

public enum AdType {
    INTERSTITIAL_VIDEO
}
