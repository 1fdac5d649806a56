/*
 * Abstract description of an ad logger: its type, weight and name.
 */
package com.kwai.network.core;

public abstract class BaseAdLogger {
    public abstract AdType getAdType();

    public abstract float getWeight();

    public abstract String getName();
}
