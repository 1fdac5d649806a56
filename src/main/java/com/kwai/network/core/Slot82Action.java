package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot82Action extends TypedTask<ProtoUnit82> {
    /**
     * The class passed must be ProtoUnit82, the same as the type argument.
     */
    public Slot82Action(@NonNull AdContext context, @NonNull ProtoUnit82 data) {
        super(context, ProtoUnit82.class, data);
    }
}
