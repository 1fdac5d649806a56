package com.kwai.network.core;

public final class AdSlot extends ProtoUnit {
    public static volatile AdSlot[] instances;

    public static AdSlot[] getInstances() {
        if (instances == null) {
            synchronized (Lock.lock) {
                if (instances == null) {
                    instances = new AdSlot[0];
                }
            }
        }
        return instances;
    }
}
