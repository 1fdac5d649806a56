/*
 * Immutable pair of key and value strings; ErrorReportTask queues one as an error log item.
 */
package com.kwai.network.core;

public class CustomStatsInfo {
    public final String key;
    public final String value;

    public CustomStatsInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
