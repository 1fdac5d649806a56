/*
 * Runnable that reports a "response is null" RuntimeException, with the stored key and arguments,
 * to the owner's network callback listener.
 */
package com.kwai.network.core;

import com.kwai.network.core.NetworkService.CallbackKey;
import com.kwai.network.core.NetworkService.CallbackListener.CallbackArgs;

public final class ResponseErrorTask implements Runnable {
    public final CallbackHost owner;

    public final CallbackKey key;

    public final CallbackArgs args;

    public ResponseErrorTask(CallbackHost owner,
                             CallbackKey key,
                             CallbackArgs args) {
        this.owner = owner;
        this.key = key;
        this.args = args;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is built; if it is null by then,
        // nothing happens.
        NetworkService.CallbackListener listener = this.owner.listener;
        if (listener != null) {
            listener.onError(this.key, new RuntimeException("response is null"), this.args);
        }
    }
}
