/*
 * Immutable holder for the message text of a failure.
 */
package com.kwai.network.core;

public class FailReason {
    public final String message;

    public FailReason(String message) {
        this.message = message;
    }
}
