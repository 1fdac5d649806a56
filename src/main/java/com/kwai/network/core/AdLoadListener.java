package com.kwai.network.core;

public interface AdLoadListener<T> {
    void loadAd(T request);
}
