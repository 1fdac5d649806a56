/*
 * Singleton whose static isSupported delegates to VersionUtils.Checker.check with two fixed string
 * arguments.
 */
package com.kwai.network.core;

public final class VersionChecker {
    public static final VersionChecker INSTANCE = new VersionChecker();

    public static final boolean isSupported() {
        return INSTANCE.checkVersion();
    }

    public final boolean checkVersion() {
        return VersionUtils.Checker.check("1.2.13", "888");
    }
}
