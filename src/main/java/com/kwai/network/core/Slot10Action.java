package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot10Action extends TypedTask<ProtoUnit10> {
    /**
     * The class passed must be ProtoUnit10, the same as the type argument.
     */
    public Slot10Action(@NonNull AdContext context, @NonNull Map<Integer, ActionConfig> views, @NonNull ProtoUnit10 data) {
        super(context, ProtoUnit10.class, data);
    }
}
