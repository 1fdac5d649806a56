/*
 * Config task that, when run, puts its value into the context registry under its class key and
 * always reports success.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class TypedTask<T> extends ConfigTask<T> {
    @NonNull
    public final Class<T> valueType;

    public TypedTask(@NonNull AdContext context, @NonNull Class<T> valueType, @NonNull T value) {
        super(context, value);
        this.valueType = valueType;
    }

    @Override
    public boolean run() {
        adContext.registry.put(valueType, data);
        return true;
    }
}
