package com.kwai.network.core;

/**
 * The text a clickable span belongs to, with that text's action.
 */
public final class SpanParent {
    /**
     * Null until set, so readers must check it.
     */
    public ActionInfo info;
}
