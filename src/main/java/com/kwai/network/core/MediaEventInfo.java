/*
 * Trigger keys for five playback points, from start through the quartiles to completion.
 */
package com.kwai.network.core;

public final class MediaEventInfo {
    public MaterialInfo playStart;
    public MaterialInfo playFirstQuartile;
    public MaterialInfo playMidpoint;
    public MaterialInfo playThirdQuartile;
    public MaterialInfo playComplete;
}
