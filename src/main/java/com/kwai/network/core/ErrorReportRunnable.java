/*
 * Reports a JSON parsing failure for a network request. run logs the exception, then passes it to
 * the host listener's onError wrapped in a RuntimeException labelled "Json.fromJson error",
 * together with the request key and arguments.
 */
package com.kwai.network.core;

public final class ErrorReportRunnable implements Runnable {

    public final CallbackHost host;
    public final Exception exception;
    public final NetworkService.CallbackKey key;
    public final NetworkService.CallbackListener.CallbackArgs args;

    public ErrorReportRunnable(CallbackHost host, Exception exception, NetworkService.CallbackKey key,
                               NetworkService.CallbackListener.CallbackArgs args) {
        this.host = host;
        this.exception = exception;
        this.key = key;
        this.args = args;
    }

    @Override
    public final void run() {
        // exception must be non-null, since its message is read here.
        AdLog.error("NetworkService", this.exception.getMessage(), this.exception);
        this.host.listener.onError(this.key, new RuntimeException("Json.fromJson error",
                this.exception), this.args);
    }
}
