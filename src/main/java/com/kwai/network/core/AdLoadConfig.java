package com.kwai.network.core;

public class AdLoadConfig {
    /**
     * A load error handed to the publisher.
     */
    public static class AdLoadParams {
        public static final AdLoadParams FEATURE_DISABLE = new AdLoadParams(40001, "the ad type is switched off");
        public static final AdLoadParams FEATURE_INIT_ERROR = new AdLoadParams(40002, "the SDK is not initialized");
        public static final AdLoadParams REQUEST_TIMES_ERROR = new AdLoadParams(40004, "a loader loads only once");

        public final int code;
        public final String message;

        public AdLoadParams(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
