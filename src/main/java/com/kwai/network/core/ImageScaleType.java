package com.kwai.network.core;

/**
 * How a decoded image is sized against its target.
 */
public enum ImageScaleType {
    NONE,
    NONE_SAFE,

    IN_SAMPLE_POWER_OF_2,
    IN_SAMPLE_INT,

    EXACTLY
    ,
    EXACTLY_STRETCHED
}
