/*
 * Pairs a class token with a factory for instances of that type; both are fixed at construction.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class TypedFactoryHolder<T> {
    @NonNull
    public final Class<T> type;
    public final InstanceFactory<T> factory;

    public TypedFactoryHolder(@NonNull Class<T> cls, InstanceFactory<T> factory) {
        this.type = cls;
        this.factory = factory;
    }

}
