package com.kwai.network.core;

/**
 * Gives the services a template's nodes use, by class.
 */
public interface ServiceProvider {
    <T> T getService(Class<T> cls);
}
