package com.kwai.network.core;

public class InterstitialAdRequest extends AdConfig {
    public InterstitialAdRequest(LoadCallback callback) {
        super(callback);
    }
}
