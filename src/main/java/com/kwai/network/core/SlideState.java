package com.kwai.network.core;

/**
 * The slide a view answers: its direction (1 right, 2 left, 3 up, 4 down) and the event it sends.
 */
public final class SlideState {
    /**
     * The default of 0 is none of the four directions.
     */
    public int direction;
    public RenderEvent payload;
}
