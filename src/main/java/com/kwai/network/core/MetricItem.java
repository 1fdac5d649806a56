/*
 * Proto unit whose shared empty array is built lazily, once, under the nano runtime's lock; the
 * volatile field makes the built array visible to other threads.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.InternalNano;

public final class MetricItem extends ProtoUnit {
    public static volatile MetricItem[] emptyArray;

    public static MetricItem[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MetricItem[0];
                }
            }
        }
        return emptyArray;
    }
}
