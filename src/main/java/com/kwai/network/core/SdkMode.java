/*
 * Holds the Level enum, whose two values are MAX and SAFE.
 */
package com.kwai.network.core;

public class SdkMode {
    public enum Level {
        MAX, SAFE
    }
}
