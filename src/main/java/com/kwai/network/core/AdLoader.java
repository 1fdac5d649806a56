/*
 * Generic loader with one method that starts a load for a request of type T.
 */
package com.kwai.network.core;

public interface AdLoader<T> {
    void loadAd(T request);
}
