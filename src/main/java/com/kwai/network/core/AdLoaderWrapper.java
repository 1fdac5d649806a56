package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * 广告加载包装类
 */
public class AdLoaderWrapper<T extends AdResponse, R> implements AdLoaderBase.AdLoadListener<T> {
    @NonNull
    public final AdRequest<R> adLoader;
    @NonNull
    public final AdLoadParams loadParams;

    public AdLoaderWrapper(@NonNull AdRequest<R> loader, @NonNull AdLoadParams params) {
        this.adLoader = loader;
        this.loadParams = params;
    }

    /**
     * The response passed in is ignored; each call starts a new load with the stored parameters.
     */
    @Override
    public void loadAd(@NonNull T t) {
        adLoader.loader.load(loadParams);
    }

    public void release() {
    }
}
