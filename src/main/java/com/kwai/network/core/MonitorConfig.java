package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * What a monitor records under its tag, and at which sample scale.
 */
public abstract class MonitorConfig {
    /**
     * All three are abstract; a subclass must give a type, a tag and a scale.
     */
    @NonNull
    public abstract MonitorType getMonitorType();

    @NonNull
    public abstract String getTag();

    public abstract float getScale();
}
