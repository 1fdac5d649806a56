package com.kwai.network.core;

/**
 * The object a function was created for; the functions pass it on to what they call.
 */
public final class OwnerHolder {
    /**
     * Not final, so the owner can be replaced after construction.
     */
    public Object outer;

    public OwnerHolder(Object outer) {
        this.outer = outer;
    }
}
