/*
 * Maps each service class to one instance in a HashMap. register replaces any earlier instance for
 * the same class. getService casts what it finds back to the requested class. The constructor
 * registers the LogService so every provider starts with one.
 */
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Services registered by class. A log writing to AdLog is there from the start.
 */
public class ServiceProviderImpl implements ServiceProvider {
    public final Map<Class<?>, Object> services = new HashMap<>();

    public ServiceProviderImpl() {
        register(LogService.class, new LogService() {
            @Override
            public void info(String message) {
                AdLog.info("ADBrowserLogger", message);
            }

            @Override
            public void warn(String message) {
                AdLog.warn("ADBrowserLogger", message);
            }

            @Override
            public void error(String message) {
                // Errors are passed on with a null throwable.
                AdLog.error("ADBrowserLogger", message, null);
            }
        });
    }

    public <T> void register(Class<T> cls, T service) {
        services.put(cls, service);
    }

    @Override
    public <T> T getService(Class<T> cls) {
        // Class.cast of null returns null, so an unregistered class gives null rather than
        // throwing.
        return cls.cast(services.get(cls));
    }
}
