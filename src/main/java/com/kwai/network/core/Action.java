package com.kwai.network.core;

/**
 * A step that reports whether it ran. Cancelling is optional.
 */
public interface Action {

    /**
     * Runs the action; the result tells whether it ran.
     */
    boolean run();

    /**
     * Optional hook; the default does nothing.
     */
    default void cancel() {
    }
}
