/*
 * Action function whose value is the constant held in its entry payload, returned on every
 * evaluate.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class LiteralFunction extends ActionFunction {
    public LiteralFunction(@NonNull AdContext adContext, @NonNull EntryPayload literal) {
        super(adContext, literal);
    }

    @Override
    public Object evaluate() {
        return ((EntryPayload) payload).value;
    }
}
