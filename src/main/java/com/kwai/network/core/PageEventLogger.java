/*
 * An EventLogger subtype with no members of its own, told apart only by its type.
 */
package com.kwai.network.core;

public class PageEventLogger extends EventLogger {
}
