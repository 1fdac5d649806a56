/*
 * A sink that takes each report as one key and one value.
 */
package com.kwai.network.core;

public interface ReportService {
    void report(String key, String value);
}
