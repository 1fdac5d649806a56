package com.kwai.network.core;

/**
 * A loaded ad as the publisher gets it.
 */
public class AdLoadHandle {
    /**
     * Set once at construction and never reassigned.
     */
    public final AdRequestState state;

    public AdLoadHandle(AdRequestState state) {
        this.state = state;
    }
}
