/*
 * Protobuf-nano unit that keeps a shared, lazily created empty array of its instances.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.InternalNano;

public final class AdViewOptions extends ProtoUnit {
    public static volatile AdViewOptions[] instances;

    /**
     * Double-checked locking on the protobuf-nano lock; because the field is volatile, every
     * thread sees the same array once it is set.
     */
    public static AdViewOptions[] getInstances() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new AdViewOptions[0];
                }
            }
        }
        return instances;
    }
}
