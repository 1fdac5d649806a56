package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot90Action extends TypedTask<ProtoUnit90> {
    /**
     * The class passed must be ProtoUnit90, the same as the type argument.
     */
    public Slot90Action(@NonNull AdContext context, @NonNull ProtoUnit90 data) {
        super(context, ProtoUnit90.class, data);
    }
}
