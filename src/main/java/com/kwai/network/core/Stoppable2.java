package com.kwai.network.core;

public interface Stoppable2 {

    /**
     * Whether this object is currently running; implementations may start work here.
     */
    boolean isActive();

    /**
     * Optional hook; the default does nothing.
     */
    default void reset() {
    }
}
