package com.kwai.network.core;

public class RewardAd extends AdRequest {
    public RewardAd(String slotId) {
        super(slotId);
    }
}
