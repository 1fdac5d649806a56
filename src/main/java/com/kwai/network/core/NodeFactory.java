package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Makes the node of one view type: its state and the node itself, and the nodes of its children.
 */
public abstract class NodeFactory<S extends LayoutState, N extends AdTemplate<S>> {

    public abstract int getType();

    /**
     * How this type's state is filled; no factory here fills it differently, so it is 0.
     */
    public int getLayoutMode() {
        return 0;
    }

    @NonNull
    public abstract S createLayoutState();

    @NonNull
    public abstract N createNode(@NonNull AdTemplate.Builder<S> builder);

    /**
     * Fills the state from the view's content; the base keeps it as it is.
     */
    @NonNull
    public S updateState(@NonNull ViewInfo viewInfo, @NonNull ServiceProvider host, @NonNull S state,
                         @Nullable ProtoPayload content, @NonNull Map<Integer, AdTemplate<?>> nodes) {
        return state;
    }

    @NonNull
    public final S createLayoutState(@NonNull ViewInfo viewInfo, @NonNull ServiceProvider host, int layoutMode,
                                     @Nullable ProtoPayload content, @NonNull Map<Integer, AdTemplate<?>> nodes) {
        // Each call starts from a fresh state, which updateState then fills.
        return updateState(viewInfo, host, createLayoutState(), content, nodes);
    }

    /**
     * Builds the child views of a container node in order; other nodes have none.
     */
    public void createChildren(@NonNull Context context, @NonNull ServiceProvider host, @NonNull PixelSize size,
                               @NonNull AdViewStyle struct, @Nullable AdTemplate<?> node,
                               @NonNull Map<Integer, AdTemplate<?>> nodes) {
        // Only a container with child structs gets children; for any other node this does nothing.
        if (!(node instanceof ContainerTemplate) || struct.children == null) {
            return;
        }
        for (AdViewStyle childStruct : struct.children) {
            // Each child goes through a new NodeBuilder with the same size and node map.
            AdTemplate<?> child = new NodeBuilder().build(context, host, size, childStruct, nodes);
            // A child that fails to build is left out; the rest keep their order.
            if (child != null) {
                // The parent link is set before the child joins the list.
                child.parentNode = (ContainerTemplate<?>) node;
                node.params.children.add(child);
            }
        }
    }
}
