/*
 * Declares no methods, so any class can implement it as a marker.
 */
package com.kwai.network.core;

public interface Result {
}
