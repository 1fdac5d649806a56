/*
 * Protobuf-nano unit that keeps a shared, lazily created empty array of its instances.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.InternalNano;

public final class AdSlot extends ProtoUnit {
    public static volatile AdSlot[] instances;

    /**
     * Double-checked locking on the protobuf-nano lock; the volatile field makes the array visible
     * to every thread once it is set.
     */
    public static AdSlot[] getInstances() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new AdSlot[0];
                }
            }
        }
        return instances;
    }
}
