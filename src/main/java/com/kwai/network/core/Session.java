/*
 * A marker interface with no methods.
 */
package com.kwai.network.core;

public interface Session {
}
