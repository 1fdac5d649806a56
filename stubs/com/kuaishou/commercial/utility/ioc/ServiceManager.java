// Stand-in for the Kuaishou IoC registry: services are registered and looked up by class.
package com.kuaishou.commercial.utility.ioc;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    static volatile Context context;

    public static void init(Context context) {
        ServiceManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static <T> void register(Class<T> cls, T service) {
        services.put(cls, service);
    }

    public static <T> T get(Class<T> cls) {
        return cls.cast(services.get(cls));
    }
}
