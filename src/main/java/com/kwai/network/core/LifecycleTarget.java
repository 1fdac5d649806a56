/*
 * A final trigger target that adds nothing to TriggerTarget.
 */
package com.kwai.network.core;

public final class LifecycleTarget extends TriggerTarget {
}
