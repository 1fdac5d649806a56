package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Turns a data holder of a template into the text it stands for.
 */
public interface DataBinder {
    /**
     * The annotation requires a non-null result.
     */
    @NonNull
    String resolve(@NonNull String value);
}
