package com.kwai.network.core;

/**
 * The node built for a view, set once NodeBuilder has made it.
 */
public final class NodeBinding {
    public AdTemplate<?> node;
}
