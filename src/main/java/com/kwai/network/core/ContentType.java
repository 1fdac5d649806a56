package com.kwai.network.core;

/**
 * Gradient kind.
 */
public enum ContentType {
    Linear,
    Radial
}
