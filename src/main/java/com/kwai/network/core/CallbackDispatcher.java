/*
 * A Runnable that, when run, hands its stored key and args to the host's current listener, passing
 * null as the middle argument.
 */
package com.kwai.network.core;

/**
 * 带 Info 参数分发回调
 */
public final class CallbackDispatcher implements Runnable {
    public final CallbackHost host;
    public final NetworkService.CallbackKey key;
    public final NetworkService.CallbackListener.CallbackArgs args;

    public CallbackDispatcher(CallbackHost host, NetworkService.CallbackKey key, NetworkService.CallbackListener.CallbackArgs args) {
        this.host = host;
        this.key = key;
        this.args = args;
    }

    @Override
    public final void run() {
        // The listener is read at run time, so nothing is sent if it is null at that moment.
        NetworkService.CallbackListener listener = host.listener;
        if (listener != null) {
            listener.dispatch(this.key, null, this.args);
        }
    }
}
