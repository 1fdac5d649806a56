package com.kwai.network.core;

public final class ErrorReportRunnable implements Runnable {

    public final CallbackHost host;
    public final Exception exception;
    public final NetworkApi.CallbackKey callbackType;
    public final NetworkApi.Panel.CallbackArgs panelData;

    public ErrorReportRunnable(CallbackHost manager, Exception e, NetworkApi.CallbackKey callbackType,
                               NetworkApi.Panel.CallbackArgs panel) {
        this.host = manager;
        this.exception = e;
        this.callbackType = callbackType;
        this.panelData = panel;
    }

    @Override
    public final void run() {
        AdLog.e("NetworkService", this.exception.getMessage(), this.exception);
        this.host.registry.notifyError(this.callbackType, new RuntimeException("Json.fromJson error",
                this.exception), this.panelData);
    }
}
