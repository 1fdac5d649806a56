package com.kwai.network.core;

public final class ErrorReportRunnable implements Runnable {

    public final CallbackHost host;
    public final Exception exception;
    public final NetworkService.CallbackKey callbackType;
    public final NetworkService.CallbackListener.CallbackArgs panelData;

    public ErrorReportRunnable(CallbackHost manager, Exception e, NetworkService.CallbackKey callbackType,
                               NetworkService.CallbackListener.CallbackArgs panel) {
        this.host = manager;
        this.exception = e;
        this.callbackType = callbackType;
        this.panelData = panel;
    }

    @Override
    public final void run() {
        AdLog.error("NetworkService", this.exception.getMessage(), this.exception);
        this.host.listener.onError(this.callbackType, new RuntimeException("Json.fromJson error",
                this.exception), this.panelData);
    }
}
