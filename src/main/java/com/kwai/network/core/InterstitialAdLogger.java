/*
 * Fixed identity for interstitial video ad logging: type INTERSTITIAL_VIDEO, weight 1.0 and the
 * name InterstitialAdLogger.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class InterstitialAdLogger extends BaseAdLogger {

    @NonNull
    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL_VIDEO;
    }

    @Override
    public float getWeight() {
        return 1.0F;
    }

    @NonNull
    @Override
    public String getName() {
        return "InterstitialAdLogger";
    }

}
