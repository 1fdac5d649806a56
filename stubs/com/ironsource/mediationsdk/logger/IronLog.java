// Stand-in for IronSource's log channel enum.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL;
    public void verbose(String message) {}
}
