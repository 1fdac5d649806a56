package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot34Action extends TypedTask<ProtoUnit34> {
    /**
     * The class passed must be ProtoUnit34, the same as the type argument.
     */
    public Slot34Action(@NonNull AdContext context, @NonNull ProtoUnit34 data) {
        super(context, ProtoUnit34.class, data);
    }
}
