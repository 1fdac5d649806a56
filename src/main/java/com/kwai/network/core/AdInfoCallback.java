/*
 * Receives a successful result; AdRequestRunner passes the parsed first ad here.
 */
package com.kwai.network.core;

public interface AdInfoCallback {
    void onSuccess(Object result);
}
