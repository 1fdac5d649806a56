package com.kwai.network.core;

/**
 * Gradient kind.
 */
public enum GradientType {
    /**
     * GradientFillContent draws every type other than Linear as a radial gradient.
     */
    Linear,
    Radial
}
