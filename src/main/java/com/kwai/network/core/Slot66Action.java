package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot66Action extends TypedTask<IntArrayMessage> {
    /**
     * The class passed must be IntArrayMessage, the same as the type argument.
     */
    public Slot66Action(@NonNull AdContext context, @NonNull IntArrayMessage data) {
        super(context, IntArrayMessage.class, data);
    }
}
