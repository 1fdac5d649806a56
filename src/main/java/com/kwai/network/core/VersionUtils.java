package com.kwai.network.core;

public class VersionUtils {
    public static class Checker {
        /**
         * True when the SDK version is the given build.
         */
        public static boolean check(String version, String build) {
            // Only an exact match counts: "1.0" is not "1.0.0", and a null version is false.
            return version != null && version.equals(build);
        }
    }
}
