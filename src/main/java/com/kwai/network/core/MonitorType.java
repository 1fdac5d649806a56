/*
 * Kinds of monitor; params monitoring is the only one.
 */
package com.kwai.network.core;

public enum MonitorType {
    PARAMS_MONITOR
}
