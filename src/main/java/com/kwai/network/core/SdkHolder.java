/*
 * Holds a singleton instance and a mutable CustomEventRation shared through a static field.
 */
package com.kwai.network.core;

import com.kwai.network.library.customLogger.intenal.CustomEventRation;

public final class SdkHolder {
    public static final SdkHolder INSTANCE = new SdkHolder();
    public static CustomEventRation eventRation;
}
