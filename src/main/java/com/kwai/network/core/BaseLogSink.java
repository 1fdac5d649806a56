/*
 * Keeps a reference to a parent object, given at construction.
 */
package com.kwai.network.core;

public class BaseLogSink {
    public final Object parent;

    public BaseLogSink(Object parent) {
        this.parent = parent;
    }
}
