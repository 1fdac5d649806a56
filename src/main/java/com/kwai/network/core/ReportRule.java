/*
 * Holds a report's storage time, retry count and link as plain public fields.
 */
package com.kwai.network.core;

public class ReportRule {
    public long storageTime;
    public int retryCount;
    public String link;
}
