package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * A value an action id stands for, worked out from its binding message.
 */
public abstract class ActionFunction implements ValueFunction<Object> {
    @NonNull
    public final AdContext adContext;
    @NonNull
    public final ProtoMessage payload;

    public ActionFunction(@NonNull AdContext adContext, @NonNull ProtoMessage payload) {
        this.adContext = adContext;
        this.payload = payload;
    }
}
