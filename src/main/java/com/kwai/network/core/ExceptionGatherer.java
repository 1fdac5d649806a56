/*
 * A single method that takes no input and returns nothing.
 */
package com.kwai.network.core;

public interface ExceptionGatherer {
    void gather();
}
