/*
 * Generic interface with no methods, typed by T.
 */
package com.kwai.network.core;

public interface InstanceFactory<T> {
}
