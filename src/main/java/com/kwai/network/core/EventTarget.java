/*
 * A TriggerTarget subtype that adds no fields or behaviour of its own.
 */
package com.kwai.network.core;

public final class EventTarget extends TriggerTarget {
}
