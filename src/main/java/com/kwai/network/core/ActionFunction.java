package com.kwai.network.core;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

/**
 * A value an action id stands for, worked out from its binding message.
 */
public abstract class ActionFunction implements ValueFunction<Object> {
    @NonNull
    public final AdContext adContext;
    /**
     * The binding message the value is worked out from.
     */
    @NonNull
    public final MessageNano payload;

    /**
     * Neither argument may be null.
     */
    public ActionFunction(@NonNull AdContext adContext, @NonNull MessageNano payload) {
        this.adContext = adContext;
        this.payload = payload;
    }
}
