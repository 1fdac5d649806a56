/*
 * Interface with no methods, named for crash processing.
 */
package com.kwai.network.core;

public interface JavaCrashProcessor {
}
