/*
 * Contract for objects freed through release(); onReset() is an optional hook that does nothing by
 * default.
 */
package com.kwai.network.core;

public interface Releasable {

    void release();

    default void onReset() {

    }
}
