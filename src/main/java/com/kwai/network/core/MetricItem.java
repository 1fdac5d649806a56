package com.kwai.network.core;

public final class MetricItem extends ProtoUnit {
    public static volatile MetricItem[] emptyArray;

    public static MetricItem[] emptyArray() {
        if (emptyArray == null) {
            synchronized (Lock.lock) {
                if (emptyArray == null) {
                    emptyArray = new MetricItem[0];
                }
            }
        }
        return emptyArray;
    }
}
