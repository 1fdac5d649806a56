package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot146Action extends TypedTask<ProtoUnit146> {
    /**
     * The class passed must be ProtoUnit146, the same as the type argument.
     */
    public Slot146Action(@NonNull AdContext context, @NonNull ProtoUnit146 data) {
        super(context, ProtoUnit146.class, data);
    }
}
