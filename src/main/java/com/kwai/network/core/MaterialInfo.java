package com.kwai.network.core;

/**
 * The trigger keys an event of a view starts.
 */
public final class MaterialInfo {
    /**
     * Null when the template gave no keys; toMaterialInfo shares the message's array.
     */
    public int[] types;
}
