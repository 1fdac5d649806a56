package com.kwai.network.core;

import com.kwai.network.core.AdLoadConfig.AdLoadError;

public class ErrorMapper {
    /**
     * The public error of an SDK or server code; an unknown code keeps its message.
     */
    public static AdLoadError map(int code, String message) {
        // Only these three codes map to shared constants; every other code gets a new error.
        for (AdLoadError known : new AdLoadError[]{AdLoadError.FEATURE_DISABLE, AdLoadError.FEATURE_INIT_ERROR, AdLoadError.REQUEST_TIMES_ERROR}) {
            if (known.code == code) {
                return known;
            }
        }
        // A null message becomes "error code N", e.g. "error code 40001".
        return new AdLoadError(code, message == null ? "error code " + code : message);
    }
}
