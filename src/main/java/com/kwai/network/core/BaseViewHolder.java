/*
 * Base for view holders whose root is a container ViewGroup, with subclasses supplying the
 * container view, the content view and onInit. attach puts the shadow view and the content
 * container into the wrapper and the content view into the parent. bind applies alpha and
 * background to the container, then either shadow spacing or a fixed size. After that it runs
 * onInit, styles the content view, applies child states and binds each child in order. With no
 * shadow, the container view itself serves as the content container.
 */
package com.kwai.network.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseViewHolder<T extends LayoutState> extends AbstractViewHolder<T> {

    public BaseViewHolder(@NonNull AdTemplate.Builder<T> factory) {
        super(factory);
    }

    @NonNull
    abstract public ViewGroup getContainerView();

    @Override
    public @Nullable
    abstract View getContentView();

    public abstract void onInit();

    @Override
    public void applyState(@Nullable LayoutState state) {
        // A null state changes nothing. A null background keeps the current one, while alpha is
        // still applied.
        View view = getContainerView();
        if (state != null) {
            final Drawable bgDrawable = state.background;
            final float opacity = state.alpha;
            view.setAlpha(opacity);
            if (bgDrawable != null) {
                view.setBackground(bgDrawable);
            }
        }
    }

    @Override
    public void attach(@NonNull ViewGroup parent) {
        // shadowView is added to container before the content container, so it comes first among
        // container's children.
        if (shadowView != null) {
            NodeUtils.addView(this, container, shadowView);
        }

        final Shadow shadow = params.state.shadow;
        final ViewGroup contentContainer = getContentContainer();

        // The content container joins the wrapper only when both a shadow and shadowView are
        // present. Otherwise this is only logged.
        if (shadow != null && shadowView != null) {
            // 有 shadow 限制的情况. 以 shadow 容器作为根容器
            NodeUtils.addView(this, container, contentContainer);
        } else {
            NodeUtils.log(params.provider.getService(LogService.class), "key = " + params.viewInfo.key + " 没有shadow的话，直接就是内容容器作为根容器");
        }

        NodeUtils.addView(this, parent, getContentView());
    }

    @Override
    public void bind() {
        super.bind();
        final T state = params.state;
        final Drawable bgDrawable = state.background;
        final Shadow shadow = state.shadow;
        View view = getContainerView();
        final float opacity = params.state.alpha;
        view.setAlpha(opacity);
        if (bgDrawable != null) {
            view.setBackground(bgDrawable);
        }

        // With a shadow and shadowView, spacing takes the place of a fixed size. Vertical space is
        // blurRadius + |offsetY|, for example 3 and -2 give 5.
        if (shadow != null && shadowView != null) {
            final int hSpace = ShadowView.getHorizontalPadding(shadow);
            final int vSpace = shadow.blurRadius + Math.abs(shadow.offsetY);
            NodeUtils.resetLayout(view);
            NodeUtils.setSpacing(view, hSpace, hSpace, vSpace, vSpace);
        } else {
            //---------------控制容器的大小----------------//
            NodeUtils.setLayoutSize(view, size.width, size.height);
        }
        //----------------- 初始化子类----------------//
        onInit();

        // onInit has already run, so the style is applied to whatever content view the subclass
        // set up there.
        NodeUtils.applyStyle(getContentView(), style, shadow);
        //----------------- 设置子view的状态----------------//
        applyChildStates();

        // Children bind only after this holder's own size, style and child states are applied.
        for (AdTemplate<?> child : children) {
            child.onBind();
        }
    }


    @NonNull
    @Override
    public ViewGroup getContentContainer() {
        // Because this returns the container view, attach adds the container view itself into
        // container when a shadow is present.
        return getContainerView();
    }

    @Override
    public boolean isContainer() {
        return true;
    }
}
