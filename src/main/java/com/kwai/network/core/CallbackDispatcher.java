package com.kwai.network.core;

/**
 * 带 Info 参数分发回调
 */
public final class CallbackDispatcher implements Runnable {
    public final CallbackHost owner;
    public final NetworkService.CallbackKey listener;
    public final NetworkService.CallbackListener.CallbackArgs info;

    public CallbackDispatcher(CallbackHost host, NetworkService.CallbackKey key, NetworkService.CallbackListener.CallbackArgs args) {
        this.owner = host;
        this.listener = key;
        this.info = args;
    }

    /**
     * The listener is read from the host at run time, not when the task is built, so a listener
     * removed in between is skipped.
     */
    @Override
    public final void run() {
        NetworkService.CallbackListener l = owner.listener;
        if (l != null) {
            // The middle argument is always null for this dispatcher.
            l.dispatch(this.listener, (Object) null, this.info);
        }
    }
}
