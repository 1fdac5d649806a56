package com.kwai.network.core;

public final class AdViewOptions extends ProtoUnit {
    public static volatile AdViewOptions[] instances;

    public static AdViewOptions[] getInstances() {
        if (instances == null) {
            synchronized (Lock.lock) {
                if (instances == null) {
                    instances = new AdViewOptions[0];
                }
            }
        }
        return instances;
    }
}
