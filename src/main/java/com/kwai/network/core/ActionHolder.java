package com.kwai.network.core;

import androidx.annotation.Nullable;

/**
 * The config a trigger was made from, and the actions it names.
 */
public final class ActionHolder {
    public final Object target;

    public ActionHolder(Object target) {
        this.target = target;
    }

    @Nullable
    public ProtoConfigMessage[] getActions() {
        // Null when the target is not a TriggerTarget. The field's own array is returned.
        return target instanceof TriggerTarget ? ((TriggerTarget) target).actions : null;
    }
}
