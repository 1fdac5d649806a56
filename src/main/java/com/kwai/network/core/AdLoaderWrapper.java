package com.kwai.network.core;

import androidx.annotation.NonNull;

import com.kwai.network.core.AdLoadConfig.AdLoadError;

/**
 * 广告加载包装类
 */
public class AdLoaderWrapper<T extends AdRequest> implements AdLoader<T> {
    @NonNull
    public final AdConfig config;
    @NonNull
    public final AdLoadError error;

    public AdLoaderWrapper(@NonNull AdConfig config, @NonNull AdLoadError error) {
        this.config = config;
        this.error = error;
    }

    /**
     * The request passed in is ignored; each call reports the stored error to the config's callback.
     */
    @Override
    public void loadAd(@NonNull T request) {
        config.callback.onError(error);
    }

    public void release() {
    }
}
