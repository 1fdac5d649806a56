package com.kwai.network.core;

public class ImageFetcher {
    public interface LoadCallback {
        void onSuccess();

        void onFailure(Exception e);
    }
}
