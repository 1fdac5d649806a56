/*
 * Base for template nodes drawn through a view holder. It keeps the builder's state as style,
 * marks itself as root, and maps the node lifecycle onto holder methods. onCreate attaches to the
 * parent, moves the view to the top-left of the node's bounds, then attaches the child nodes
 * inside its content. Binding applies style and unbinding resets the content; subclasses fill in
 * the hooks, which are empty by default.
 */
package com.kwai.network.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container whose views a holder makes and binds; its children are shown inside its content
 * view.
 */
public abstract class AbstractViewHolder<T extends LayoutState> extends ContainerTemplate<T> {
    @NonNull
    public final T style;

    public AbstractViewHolder(@NonNull Builder<T> builder) {
        super(builder);
        this.style = builder.state;
        // Every holder is marked as a root.
        this.isRoot = true;
    }

    @Nullable
    public abstract View getContentView();

    @NonNull
    public abstract ViewGroup getContentContainer();

    public abstract void applyState(@Nullable LayoutState state);

    public abstract void attach(@NonNull ViewGroup parent);

    public boolean isContainer() {
        return false;
    }

    public void applyStyle() {
    }

    public void resetContent() {
    }

    public void bind() {
        applyStyle();
    }

    /**
     * Gives each child holder its own state.
     */
    public void applyChildStates() {
        // Only children that are holders get a state, each taken from its own params; other child
        // nodes are skipped.
        for (AdTemplate<?> child : children) {
            if (child instanceof AbstractViewHolder) {
                ((AbstractViewHolder<?>) child).applyState(child.params.state);
            }
        }
    }

    @Override
    public void onCreate(@NonNull ViewGroup container) {
        // attach runs first, because the move and the child attach that follow work on the content
        // view.
        attach(container);
        NodeUtils.moveTo(getView(), bounds.left, bounds.top);
        View content = getContentView();
        // Children go into the content view when it is a ViewGroup; a content view that is a plain
        // View sends them to getContentContainer() instead.
        attachChildren(content instanceof ViewGroup ? (ViewGroup) content : getContentContainer());
    }

    @Override
    public void onSizeChanged(int width, int height) {
        NodeUtils.setLayoutSize(getView(), width, height);
    }

    @Override
    public void onBind() {
        bind();
    }

    @Override
    public void onUnbind() {
        resetContent();
    }

    @Override
    @Nullable
    public View getView() {
        // A holder's view is its content view, which may be null.
        return getContentView();
    }
}
