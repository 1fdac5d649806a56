/*
 * Base node of a template view tree, typed by its layout state. measure fills size from the layout
 * params, and updateShadow walks up parentNode, adding each parent's recorded offset for the child
 * into bounds and sizing an optional shadow container. attachTo then adds the shadow, calls
 * onCreate and calls onAttach, in that order. createLayoutDelegate exposes size, ratio and bounds
 * through a delegate, while applyLayoutDelegate copies such values back and drops the cached
 * delegate. Every per-node input (state, layout, view info, services) comes from the Builder held
 * in params.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for view templates. size carries the width and height, and bounds carries the
 * offsets within the root. An optional shadow container is built around the view.
 */
public abstract class AdTemplate<T extends LayoutState> implements SlideDetector.Host, AdViewItem {
    /**
     * left and top are the summed offsets from the parent chain; right and bottom are the space
     * left to the outermost ancestor reached. All four are set by updateShadow, or copied in by
     * applyLayoutDelegate.
     */
    @NonNull
    public final Rect bounds = new Rect();
    /**
     * Written by measure or applyLayoutDelegate, and read by updateShadow and the layout delegate.
     */
    @NonNull
    public final PixelSize size = new PixelSize();
    /**
     * Shared inputs for this node. Nearly every method reads state, layout, viewInfo or provider
     * from here.
     */
    @NonNull
    public final Builder<T> params;
    /**
     * Followed upward by updateShadow; null ends the walk at this node.
     */
    @Nullable
    public ContainerTemplate<?> parentNode = null;

    /**
     * Returned by getCachedLayoutDelegate; applyLayoutDelegate always resets it to null.
     */
    @Nullable
    public AdViewItem.LayoutDelegate layoutDelegate = null;
    /**
     * Created by updateShadow only when the state has a shadow; addShadow does nothing while it is
     * null.
     */
    @Nullable
    public ShadowView shadowView = null;
    //  阴影容器
    public FrameLayout container = null;

    /**
     * The builder is kept by reference, so later changes to its state or layout are seen by this
     * node.
     */
    public AdTemplate(@NonNull final Builder<T> params) {
        this.params = params;
    }

    /**
     * Lookup is left entirely to params.provider; what comes back for an unknown class depends on
     * that provider.
     */
    public <Service> Service getService(@NonNull final Class<Service> cls) {
        return params.provider.getService(cls);
    }


    /**
     * 每个模板将尺寸处理逻辑放置于这里，比如size、padding
     *
     * @return LayoutDelegate
     */
    @Override
    @NonNull
    public AdViewItem.LayoutDelegate createLayoutDelegate() {

        // The getters apply the node state's shadow to the current size and bounds on every
        // call, so later changes are picked up.
        return new AdViewItem.LayoutDelegate() {
            @NonNull
            @Override
            public PixelSize getSize() {
                return NodeUtils.applyShadowToSize(AdTemplate.this.size, params.state.shadow);
            }

            // Read from the state on each call, so a ratio written by applyLayoutDelegate is
            // reflected here.
            @Override
            public float getRatio() {
                return params.state.ratio;
            }

            @NonNull
            @Override
            public Rect getBounds() {
                return NodeUtils.applyShadowToRect(AdTemplate.this.bounds, params.state.shadow);
            }
        };

    }

    @Override
    @Nullable
    public AdViewItem.LayoutDelegate getCachedLayoutDelegate() {
        return layoutDelegate;
    }

    /**
     * The base node owns no view, so updateVisibility does nothing unless a subclass returns one.
     */
    @Override
    @Nullable
    public View getView() {
        return null;
    }

    /**
     * Called by attachTo after the shadow is added and before onAttach.
     */
    public abstract void onCreate(@NonNull final ViewGroup container);

    public abstract void onSizeChanged(final int width, final int height);

    public abstract void onBind();

    public abstract void onUnbind();

    public abstract void onDestroy();

    /**
     * Measures this node in the width and height offered, in px: an exact or filling size takes
     * its value, a wrapping one the content, which a leaf does not have.
     */
    public void measure(final int width, final int height) {
        // Each axis is resolved on its own. In the non-exact branch the offered size is first
        // limited by maxWidth or maxHeight through clampSize, and 0 is passed as the content size.
        final LayoutParams layout = this.params.layout;
        this.size.width = NodeUtils.isExactMode(layout.width) ? NodeUtils.applyMode(width, layout.width)
                : NodeUtils.resolveSize(layout.width, 0, NodeUtils.clampSize(width, layout.maxWidth));
        this.size.height = NodeUtils.isExactMode(layout.height) ? NodeUtils.applyMode(height, layout.height)
                : NodeUtils.resolveSize(layout.height, 0, NodeUtils.clampSize(height, layout.maxHeight));
    }

    /**
     * Places the children after measure; a leaf has none.
     */
    public void layoutChildren() {
    }

    /**
     * Fills bounds from the parent chain, then creates or reuses the shadow container and view and
     * sizes them to fit this node plus the shadow. It should run after measure, because it reads
     * size.
     */
    public void updateShadow() {
        int left = 0;
        int top = 0;
        AdTemplate lastNode = null;
        final PixelSize size = this.size;
        Bounds bounds;
        // Stops either at a node with no parent or once a parent marked isRoot has been visited.
        // The root's own offset in any parent above it is never added.
        for (AdTemplate node = this; ; ) {
            final ContainerTemplate parent = node.parentNode;
            if (parent == null) {
                break;
            }
            bounds = (Bounds) parent.childOffsets.get(node);
            // A child with no recorded offset counts as sitting at 0,0 in its parent.
            if (bounds == null) {
                bounds = new Bounds(0, 0);
            }
            left += bounds.left;
            top += bounds.top;
            // Ends as the last parent visited, usually the root, whose size gives the room left on
            // the right and bottom.
            lastNode = parent;
            if (parent.isRoot) {
                break;
            }
            node = parent;
        }
        this.bounds.left = left;
        this.bounds.top = top;
        // With no parent, left and top become 0 and right and bottom keep their earlier values.
        if (lastNode != null) {
            // Example: root 1080x1920 and node at left 40, top 100, size 1000x200 gives right
            // 1080-1040=40 and bottom 1920-300=1620. A negative result is floored to 0.
            final int width = lastNode.size.width - (left + size.width);
            final int height = lastNode.size.height - (top + size.height);
            this.bounds.right = Math.max(width, 0);
            this.bounds.bottom = Math.max(height, 0);
        }
        final Shadow shadow = this.params.state.shadow;
        final Context context = this.params.viewInfo.context;
        if (shadow != null) {
            // An existing container and shadow view are reused, so repeated calls do not make new
            // ones.
            FrameLayout container = this.container;
            this.container = container == null ? new FrameLayout(context) : container;
            ShadowView shadowView = this.shadowView;
            this.shadowView = shadowView == null ? new ShadowView(context) : shadowView;
            // The container grows by the horizontal padding on both sides and by blurRadius plus
            // |offsetY| above and below. Example: width 200, padding 10 gives 220; height 100,
            // blur 8, offsetY -4 gives (8+4)*2+100=124.
            final int shadowWidth = ShadowView.getHorizontalPadding(shadow);
            final int width = shadowWidth * 2 + size.width;
            final int shadowHeight = Math.abs(shadow.offsetY);
            final int height = (shadow.blurRadius + shadowHeight) * 2 + size.height;
            NodeUtils.setLayoutSize(this.container, width, height);
            NodeUtils.prepareShadowView(this.shadowView);
            this.shadowView.setShadow(shadow);
        } else {
            // Only logs. A container and shadow view made by an earlier call are left in place.
            NodeUtils.log(this.params.provider.getService(LogService.class), "key = " + this.params.viewInfo.key + " 当前控件没有shadow，不需要创建shadow容器");
        }

    }

    public void updateVisibility() {
        final View view = getView();
        if (view != null) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            view.setVisibility(this.params.state.hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }


    /**
     * Values are copied field by field, not shared, so later changes to the delegate's objects do
     * not reach this node. The cached delegate is cleared even when the argument is null.
     */
    public void applyLayoutDelegate(@Nullable final AdViewItem.LayoutDelegate layoutDelegate) {
        if (layoutDelegate != null) {
            this.params.state.ratio = layoutDelegate.getRatio();
            final PixelSize size = layoutDelegate.getSize();
            final Rect bounds = layoutDelegate.getBounds();
            this.size.width = size.width;
            this.size.height = size.height;
            this.bounds.left = bounds.left;
            this.bounds.top = bounds.top;
            this.bounds.right = bounds.right;
            this.bounds.bottom = bounds.bottom;
        }
        this.layoutDelegate = null;
    }

    /**
     * Acts only after updateShadow has created a shadow view, and passes this node's own
     * container.
     */
    public void addShadow(@NonNull final ViewGroup viewGroup) {
        final ShadowView shadowView = this.shadowView;
        if (shadowView != null) {
            NodeUtils.attachShadow(this, this.container, shadowView);
        }
    }

    /**
     * No-op hook; it is the last step of attachTo.
     */
    public void onAttach(@NonNull final ViewGroup viewGroup) {
    }

    /**
     * Final, so subclasses cannot change the order: shadow first, then onCreate, then onAttach.
     */
    public final void attachTo(@NonNull final ViewGroup container) {
        addShadow(container);
        onCreate(container);
        onAttach(container);
    }

    /**
     * The base node matches nothing; a subclass that filters by key has to override this.
     */
    public boolean hasMatchingKey(@NonNull final String filterKey, @Nullable final List<Integer> filterKeys, @Nullable final ProtoPayload filterPayload) {
        return false;
    }

    public void onKeysChanged(@NonNull final List<ProtoListMessage.ProtoListItem> items) {

    }

    /**
     * A key matches when it equals viewInfo.key. A null or empty list returns false.
     */
    public final boolean containsKey(@Nullable final List<Integer> keys) {
        // Returns true on the first match; duplicates and the order of the list do not change the
        // result.
        if (NodeUtils.isNotEmpty(keys)) {
            for (final Integer key : keys) {
                if (key == this.params.viewInfo.key) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gathers everything one node needs. The children and actions lists start empty and each
     * builder gets its own binding.
     */
    public static class Builder<T extends LayoutState> {
        @NonNull
        public final List<AdTemplate<?>> children;
        @NonNull
        public T state;
        @NonNull
        public LayoutParams layout;
        @NonNull
        public ViewInfo viewInfo;
        @NonNull
        public ServiceProvider provider;
        @Nullable
        public ActionCallback eventHandler;
        @Nullable
        public SlideDetector.SlideListener listener;
        @Nullable
        public T contentView;
        @Nullable
        public DataBinder dataSource;
        @Nullable
        public SlideState touch;
        @Nullable
        public MediaEventInfo mediaEvents;
        @Nullable
        public DynamicInfo dynamicInfo;
        @NonNull
        public final List<ActionInfo> actions = new ArrayList<>();
        @NonNull
        public final NodeBinding binding = new NodeBinding();

        public Builder(
                @NonNull final T state,
                final LayoutParams layout,
                final ViewInfo viewInfo,
                final ServiceProvider provider) {
            this.state = state;
            this.layout = layout;
            this.viewInfo = viewInfo;
            this.provider = provider;
            this.children = new ArrayList<AdTemplate<?>>();
        }
    }
}
