package com.kwai.network.core;

public class InterstitialAd extends AdRequest {
    public InterstitialAd(String slotId) {
        super(slotId);
    }
}
