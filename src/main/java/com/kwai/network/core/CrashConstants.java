/*
 * Holds one constant string key, UUID_KEY.
 */
package com.kwai.network.core;

public class CrashConstants {
    public static final String UUID_KEY = "mKsadCrashUUID";
}
