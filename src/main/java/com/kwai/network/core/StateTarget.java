/*
 * A TriggerTarget with no fields of its own; any further fields are skipped.
 */
package com.kwai.network.core;

public final class StateTarget extends TriggerTarget {
}
