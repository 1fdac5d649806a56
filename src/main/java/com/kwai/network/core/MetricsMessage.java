/*
 * Empty class with no fields or methods.
 */
package com.kwai.network.core;

public class MetricsMessage {
}
