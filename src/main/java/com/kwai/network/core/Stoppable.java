package com.kwai.network.core;

/**
 * stop defaults to doing nothing, so implementations only need to report isStopped.
 */
public interface Stoppable {

    boolean isStopped();

    default void stop() {

    }
}
