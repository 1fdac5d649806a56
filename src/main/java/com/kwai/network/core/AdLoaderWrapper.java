package com.kwai.network.core;

import androidx.annotation.NonNull;

import com.kwai.network.core.AdLoadConfig.AdLoadParams;

/**
 * 广告加载包装类
 */
public class AdLoaderWrapper<T extends AdRequest> implements AdLoader<T> {
    @NonNull
    public final AdConfig adLoader;
    @NonNull
    public final AdLoadParams loadParams;

    public AdLoaderWrapper(@NonNull AdConfig loader, @NonNull AdLoadParams params) {
        this.adLoader = loader;
        this.loadParams = params;
    }

    /**
     * The response passed in is ignored; each call starts a new load with the stored parameters.
     */
    @Override
    public void loadAd(@NonNull T t) {
        adLoader.callback.onError(loadParams);
    }

    public void release() {
    }
}
