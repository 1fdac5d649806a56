package com.kwai.network.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node with child nodes and their offsets within it. The children of a root are shown inside
 * its own view; those of other containers beside it, in the same parent.
 */
public abstract class ContainerTemplate<T extends LayoutState> extends AdTemplate<T> {
    @NonNull
    public final Map<AdTemplate<?>, Bounds> childOffsets = new HashMap<>();
    @NonNull
    public final List<AdTemplate<?>> children;
    public boolean isRoot;

    public ContainerTemplate(@NonNull Builder<T> builder) {
        super(builder);
        // The builder's list is kept as is, not copied.
        this.children = builder.children;
    }

    @NonNull
    public abstract LayoutState newState();

    public void attachChildren(@NonNull ViewGroup parent) {
        for (AdTemplate<?> child : children) {
            child.updateShadow();
            child.attachTo(parent);
        }
    }

    @Override
    public void onBind() {
        // Visibility is settled before any child binds.
        updateVisibility();
        for (AdTemplate<?> child : children) {
            child.onBind();
        }
    }

    @Override
    public void onUnbind() {
        for (AdTemplate<?> child : children) {
            child.onUnbind();
        }
    }

    @Override
    public void onDestroy() {
        for (AdTemplate<?> child : children) {
            child.onDestroy();
        }
        // Children are destroyed first; then this node's container, or its own view when it has
        // none, leaves its parent.
        NodeUtils.removeFromParent(container != null ? container : getView());
    }
}
