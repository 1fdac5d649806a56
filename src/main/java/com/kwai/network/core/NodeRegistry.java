package com.kwai.network.core;

import java.util.Map;

/**
 * The nodes of a template by their view key.
 */
public final class NodeRegistry {
    public final Map<Integer, AdTemplate<?>> nodes;

    public NodeRegistry(Map<Integer, AdTemplate<?>> nodes) {
        this.nodes = nodes;
    }

    public AdTemplate<?> findNode(int key) {
        // Null for a key with no node.
        return nodes.get(key);
    }
}
