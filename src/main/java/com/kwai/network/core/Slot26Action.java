package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Puts its message in the context registry for what handles that message.
 */
public class Slot26Action extends TypedTask<ProtoUnit26> {
    /**
     * The class passed must be ProtoUnit26, the same as the type argument.
     */
    public Slot26Action(@NonNull AdContext context, @NonNull Map<Integer, ActionConfig> views, @NonNull ProtoUnit26 data) {
        super(context, ProtoUnit26.class, data);
    }
}
