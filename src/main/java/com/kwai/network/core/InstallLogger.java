/*
 * An event logger that adds nothing to the EventLogger it extends.
 */
package com.kwai.network.core;

public class InstallLogger extends EventLogger {
}
