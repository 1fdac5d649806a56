package com.kwai.network.core;

public class RewardAdRequest extends AdConfig {
    public RewardAdRequest(LoadCallback callback) {
        super(callback);
    }
}
