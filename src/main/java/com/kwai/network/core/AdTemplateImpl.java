/*
 * A template node drawn as one Android view. onCreate makes the view from the node's context and
 * places it in the container, and size changes set its layout size. Binding updates visibility and
 * applies the node's state as style, and destroy removes the node from its parent. Subclasses
 * change the view by overriding createView; LayoutStateImpl carries an ad slot's switches, style
 * and texts.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A node shown by one view, placed in its parent at the node's bounds.
 */
public class AdTemplateImpl extends AdTemplate<LayoutState> {
    @Nullable
    public View view;

    public AdTemplateImpl(@NonNull Builder<LayoutState> builder) {
        super(builder);
    }

    @NonNull
    public View createView(@NonNull Context context) {
        // By default the view is a plain, empty View.
        return new View(context);
    }

    @Override
    public void onCreate(@NonNull ViewGroup container) {
        // The view stays null until onCreate runs.
        view = createView(params.viewInfo.context);
        NodeUtils.placeNodeView(this, container, view);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        NodeUtils.setLayoutSize(view, width, height);
    }

    @Override
    public void onBind() {
        updateVisibility();
        NodeUtils.applyStyle(view, params.state, null);
    }

    @Override
    public void onUnbind() {
    }

    @Override
    public void onDestroy() {
        // Removes the container when there is one; otherwise removes the view itself.
        NodeUtils.removeFromParent(container != null ? container : view);
    }

    @Override
    @Nullable
    public View getView() {
        return view;
    }

    /**
     * State of an ad slot: its switches, style, texts and layout type.
     */
    public static class LayoutStateImpl extends LayoutState {
        public boolean enabled;
        public boolean closeEnabled;
        public boolean muteEnabled;
        public boolean skipEnabled;
        public boolean endEnabled;
        public int styleId;
        public String titleConfig;
        public String descConfig;
        public String adConfig;
        public int layoutType;
    }
}
