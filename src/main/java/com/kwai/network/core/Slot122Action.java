package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot122Action extends TypedTask<ProtoUnit122> {
    /**
     * The class passed must be ProtoUnit122, the same as the type argument.
     */
    public Slot122Action(@NonNull AdContext context, @NonNull Map<Integer, ActionConfig> views, @NonNull ProtoUnit122 data) {
        super(context, ProtoUnit122.class, data);
    }
}
