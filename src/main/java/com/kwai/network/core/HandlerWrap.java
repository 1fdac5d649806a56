/*
 * Pairs a message class with a handler typed for it; the Class object keeps the type at run time,
 * which the erased generic T does not.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * A handler for the messages of one class.
 */
public final class HandlerWrap<T> {
    @NonNull
    public final Class<T> type;
    @NonNull
    public final Handler<T> handler;

    public HandlerWrap(@NonNull Class<T> type, @NonNull Handler<T> handler) {
        this.type = type;
        this.handler = handler;
    }

    public interface Handler<T> {
        void prepare(@NonNull T message);

        boolean process(@NonNull T message);
    }
}
