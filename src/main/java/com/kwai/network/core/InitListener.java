/*
 * Callbacks for SDK start-up: its start, an error, and the final session and result.
 */
package com.kwai.network.core;

public interface InitListener {
    void onStart();

    void onError(Object error);

    void onInitResult(Object session, Object result);
}
