/*
 * Event logger that reports the name "CommonAdLogger" and a fixed scale of 1.0.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class CommonAdLogger extends EventLogger {

    @Override
    public float getScale() {
        return 1.0f;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "CommonAdLogger";
    }
}
