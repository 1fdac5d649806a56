package com.kwai.network.core;

import com.kwai.network.core.AdLoadConfig.AdLoadParams;

public class ErrorMapper {
    /**
     * The public error of an SDK or server code; an unknown code keeps its message.
     */
    public static AdLoadParams map(int code, String message) {
        for (AdLoadParams known : new AdLoadParams[]{AdLoadParams.FEATURE_DISABLE, AdLoadParams.FEATURE_INIT_ERROR, AdLoadParams.REQUEST_TIMES_ERROR}) {
            if (known.code == code) {
                return known;
            }
        }
        return new AdLoadParams(code, message == null ? "error code " + code : message);
    }
}
