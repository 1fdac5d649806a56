package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot130Action extends TypedTask<ProtoUnit130> {
    /**
     * The class passed must be ProtoUnit130, the same as the type argument.
     */
    public Slot130Action(@NonNull AdContext context, @NonNull Map<Integer, ActionConfig> views, @NonNull ProtoUnit130 data) {
        super(context, ProtoUnit130.class, data);
    }
}
