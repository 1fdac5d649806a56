/*
 * Single-method callback that receives an untyped result on completion.
 */
package com.kwai.network.core;

public interface Callback {
    void onComplete(Object result);
}
