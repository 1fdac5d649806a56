// Stand-in for the Kwai ad SDK's public start-up callback.
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
