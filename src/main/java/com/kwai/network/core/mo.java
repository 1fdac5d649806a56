package com.kwai.network.core;

/**
 * A Kwai SDK task that a merged lambda runs by calling d().
 */
public interface mo {
    void d();
}
