package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot114Action extends TypedTask<ProtoUnit114> {
    /**
     * The class passed must be ProtoUnit114, the same as the type argument.
     */
    public Slot114Action(@NonNull AdContext context, @NonNull ProtoUnit114 data) {
        super(context, ProtoUnit114.class, data);
    }
}
