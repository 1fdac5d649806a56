/*
 * Crash monitor settings, kept as the Builder they were filled in.
 */
package com.kwai.network.core;

import android.content.Context;

public class CrashConfig {
    public final Builder builder;

    public CrashConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Only public mutable fields, with no checks or defaults beyond Java's own; CrashConfig keeps
     * this builder object itself, so later changes to the builder show through the config.
     */
    public static class Builder {
        public Context context;
        public boolean nativeCrashEnabled;
        public boolean anrEnabled;
        public boolean debug;
        public String sdkVersion;
        public int sdkVersionCode;
        public int type;
        public String sdkPackage;
        public String packageName;
        public String appId;
        public String appName;
        public String appVersion;
        public String channel;
        public String sdkAppId;
        public String platform;
        public String logDir;
        public CrashInfoBuilder reporter;
        public CrashHandler handler;
        public String[] hosts;
        public String[] filterPackages;
        public double sampleRate;
    }
}
