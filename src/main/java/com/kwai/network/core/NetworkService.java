/*
 * Contract for sending one HTTP request. Its abstract callback holds the expected response class
 * and gets a key and status arguments on success and on failure.
 */
package com.kwai.network.core;

/**
 * The SDK's network service: sends a request and answers its callback.
 */
public interface NetworkService {
    void sendRequest(HttpRequest request, ResponseCallback callback);

    interface CallbackKey {
    }

    abstract class ResponseCallback {
        /**
         * Response class given at construction; it cannot change afterwards because the field is
         * final.
         */
        public final Class<?> responseType;

        public ResponseCallback(Class<?> responseType) {
            this.responseType = responseType;
        }

        public abstract void onSuccess(CallbackKey key, Object response, CallbackListener.CallbackArgs args);

        public abstract void onFailure(CallbackKey key, Exception exception, CallbackListener.CallbackArgs args);
    }

    interface CallbackListener {
        void dispatch(CallbackKey key, Object response, CallbackArgs args);

        void onError(CallbackKey key, Throwable throwable, CallbackArgs args);

        class CallbackArgs {
            /**
             * The HTTP status, or -1 when no response came.
             */
            public final int statusCode;

            public CallbackArgs(int statusCode) {
                this.statusCode = statusCode;
            }
        }
    }
}
