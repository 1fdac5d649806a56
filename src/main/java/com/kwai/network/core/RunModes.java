package com.kwai.network.core;

/**
 * The SDK modes a task runs in.
 */
public @interface RunModes {
    /**
     * No retention is given, so it defaults to CLASS and is not readable by reflection at run
     * time.
     */
    SdkMode.Level[] value();
}
