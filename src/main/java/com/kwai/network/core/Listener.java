/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.kwai.network.core;

public interface Listener {
}
