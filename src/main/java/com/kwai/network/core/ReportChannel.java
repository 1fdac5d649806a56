package com.kwai.network.core;

/**
 * Paths of the log upload channels on the server NetIdcManager names.
 */
public class ReportChannel {
    /**
     * Paths only, each starting with a slash; no host is part of them.
     */
    public static final String ERROR_LOG = "/rest/e/log/error";
    public static final String APM_LOG = "/rest/e/log/apm";
}
