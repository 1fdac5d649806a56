package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot74Action extends TypedTask<ProtoUnit74> {
    /**
     * The class passed must be ProtoUnit74, the same as the type argument.
     */
    public Slot74Action(@NonNull AdContext context, @NonNull ProtoUnit74 data) {
        super(context, ProtoUnit74.class, data);
    }
}
