/*
 * Forwards SDK init outcomes to a KwaiInitCallback: a failure reports the InitResult's taskId and
 * message, a success is reported only for an enabled session, and exception gathering runs after
 * every init result.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.KwaiInitCallback;

/**
 * App 初始化回调
 */
public class InitCallbackAdapter implements InitListener {
    public final KwaiInitCallback callback;

    public InitCallbackAdapter(@NonNull KwaiInitCallback callback) {
        this.callback = callback;
    }

    /**
     * 初识化启动回调
     */
    @Override
    public void onStart() {

    }

    /**
     * 初识化出错回调
     */
    @Override
    public void onError(@Nullable Object error) {
        // The cast throws ClassCastException if a non-null error is not an InitResult.
        InitResult result = (InitResult) error;
        if (callback != null && result != null) {
            callback.onFail(result.taskId, result.message);
        }
    }

    /**
     * 初识化结果回调
     */
    @Override
    public void onInitResult(@Nullable Object ctx, @Nullable Object res) {
        SdkSession session = (SdkSession) ctx;
        InitResult result = (InitResult) res;
        if (callback != null && session != null && session.enabled) {
            callback.onSuccess();
        }
        // Runs whether or not onSuccess was called; the result argument is not read.
        ExceptionGatherer gatherer = ServiceManager.get(ExceptionGatherer.class);
        if (gatherer == null) {
            AdLog.warn("Alliance-SdkInitCallback", "exceptionGatherer is null.");
        } else {
            gatherer.gather();
        }
    }
}
