/*
 * Wraps an init callback so that the wrapped callback's methods run on the main thread through
 * ThreadUtils.mainHandler, and logs each outcome. A failure code is passed through ErrorMapper
 * before it reaches the wrapped callback. Any exception raised while posting or logging goes to
 * AdLog.report and is not rethrown.
 */
package com.kwai.network.core;

import com.kwai.network.sdk.api.KwaiInitCallback;

public class InitCallbackDelegate implements KwaiInitCallback {
    public final KwaiInitCallback callback;

    public InitCallbackDelegate(KwaiInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        try {
            if (this.callback != null) {
                ThreadUtils.mainHandler.post(this.callback::onSuccess);
            }
           AdLog.debug("KsInitCallbackDelegate", "onSuccess");
            CustomLoggerConfig.downloadLogger.logEvent("alliance_sdk_init_success", "");
        } catch (Exception e) {
            AdLog.report(e);
        }
    }

    @Override
    public void onFail(int code, String message) {
        try {
            if (this.callback != null) {
                // The incoming message is only logged; the wrapped callback receives the code and
                // message from ErrorMapper.map(code, null).
                ThreadUtils.mainHandler.post(() -> notifyFailure(code));
            }
            AdLog.debug("KsInitCallbackDelegate", "onFail:code " + code + " ,msg:" + message);
            CustomLoggerConfig.downloadLogger.logError("alliance_sdk_init_error", "{\"errorCode\":\"" + code + "\"}");
        } catch (Exception e) {
            AdLog.report(e);
        }
    }

    private void notifyFailure(int code) {
        AdLoadConfig.AdLoadError result = ErrorMapper.map(code, null);
        this.callback.onFail(result.code, result.message);
    }
}
