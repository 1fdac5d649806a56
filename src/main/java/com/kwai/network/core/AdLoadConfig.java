/*
 * Holds the load error type: a code and a message, with three preset errors for a switched-off ad
 * type, an uninitialized SDK and a repeated load. The public constructor allows other codes.
 */
package com.kwai.network.core;

public class AdLoadConfig {
    /**
     * A load error handed to the publisher.
     */
    public static class AdLoadError {
        public static final AdLoadError FEATURE_DISABLE = new AdLoadError(40001, "the ad type is switched off");
        public static final AdLoadError FEATURE_INIT_ERROR = new AdLoadError(40002, "the SDK is not initialized");
        public static final AdLoadError REQUEST_TIMES_ERROR = new AdLoadError(40004, "a loader loads only once");

        public final int code;
        public final String message;

        public AdLoadError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
