package com.kwai.network.core;

/**
 * release defaults to doing nothing, so implementations only need to say whether execute started.
 */
public interface Stoppable {

    boolean execute();

    default void release() {

    }
}
