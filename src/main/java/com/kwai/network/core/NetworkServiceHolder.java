/*
 * Lazily creates one shared NetworkService with double-checked locking. The volatile field lets
 * other threads see the created instance without taking the lock.
 */
package com.kwai.network.core;

import com.kwai.network.library.adnet.service.net.OkHttpNetWorkService;

public final class NetworkServiceHolder {
    public static final NetworkServiceHolder INSTANCE = new NetworkServiceHolder();
    public static volatile NetworkService instance;

    public final NetworkService getNetworkService() {
        if (instance == null) {
            synchronized (NetworkServiceHolder.class) {
                if (instance == null) {
                    NetworkService service;
                    // Any Throwable from creating the OkHttp service, errors included, is logged
                    // and replaced by FallbackNetworkService.
                    try {
                        service = new OkHttpNetWorkService();
                    } catch (Throwable e) {
                        // Falls back to another implementation when the OkHttp one can't be created.
                        AdLog.error("AdNetLogger", e.getMessage(), e);
                        service = new FallbackNetworkService();
                    }
                    instance = service;
                }
            }
        }
        return instance;
    }
}
